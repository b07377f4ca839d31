package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.gripper.internal.gripper.program.GripperDataModel;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

/**
 * Fluent builder of the ScriptGenerationParams for one grip or release script. A value left unset
 * stays null, which the built parameters report as an unsupported setting.
 */
public class ScriptGenerationParamsBuilder {

    private final ScriptGenerationParams params = new ScriptGenerationParams();

    /**
     * Takes the values the program node holds. The data model answers null for a capability the
     * gripper has not registered. The operation is not read here: the data model already answers
     * the node's values for the node's own operation.
     */
    public ScriptGenerationParamsBuilder with(GripperDataModel gripperDataModel, Operation operation) {
        params.width = gripperDataModel.getWidth();
        params.force = gripperDataModel.getForce();
        params.speed = gripperDataModel.getSpeed();
        params.vacuum = gripperDataModel.getVacuum();
        return this;
    }

    /**
     * Takes the default values that the definition holds for the operation, for every capability
     * it defines.
     */
    public ScriptGenerationParamsBuilder with(ParamsDefinition paramsDefinition, Operation operation) {
        params.width = paramsDefinition.isWidthDefined() ? paramsDefinition.getWidthParamDefinition().getDefaultValue(operation) : null;
        params.force = paramsDefinition.isForceDefined() ? paramsDefinition.getForceParamDefinition().getDefaultValue(operation) : null;
        params.speed = paramsDefinition.isSpeedDefined() ? paramsDefinition.getSpeedParamDefinition().getDefaultValue(operation) : null;
        params.vacuum = paramsDefinition.isVacuumDefined() ? paramsDefinition.getVacuumParamDefinition().getDefaultValue(operation) : null;
        return this;
    }

    public ScriptGenerationParamsBuilder with(Gripper gripper) {
        params.gripper = gripper;
        return this;
    }

    public ScriptGenerationParamsBuilder withGripDetectionEnabled(boolean enabled) {
        params.gripDetectionEnabled = enabled;
        return this;
    }

    public ScriptGenerationParamsBuilder withGripDetectionSupported(boolean supported) {
        params.gripDetectionSupported = supported;
        return this;
    }

    public ScriptGenerationParamsBuilder withReleaseDetectionEnabled(boolean enabled) {
        params.releaseDetectionEnabled = enabled;
        return this;
    }

    public ScriptGenerationParamsBuilder withReleaseDetectionSupported(boolean supported) {
        params.releaseDetectionSupported = supported;
        return this;
    }

    public ScriptGenerationParams build() {
        return params;
    }
}
