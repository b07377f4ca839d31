/*
 * Supplies default action parameters for one operation, grip or release. Each getter looks up the
 * ParamsDefinition of the currently selected gripper on every call. A getter throws
 * UnsupportedOperationException when its parameter is not defined, so callers check the matching
 * isXDefined first, as toString does. Grip and release detection are always reported as off.
 */
package com.ur.polyscope.gripper.internal.gripper.toolbar;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.polyscope.gripper.internal.gripper.params.MultiGripperActionParameters;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.params.ParamsDefinition;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.Pressure;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

// The parameter getters below are wrapped by UncaughtExceptionAspect at weave time.
class ToolbarParams implements MultiGripperActionParameters {

    private final GripperContext gripperContext;
    private final Operation operation;
    private final GripperParam gripperParam;

    public ToolbarParams(GripperContext gripperContext, Operation operation, GripperParam gripperParam) {
        this.gripperContext = gripperContext;
        this.operation = operation;
        this.gripperParam = gripperParam;
    }

    /**
     * With no resolved gripper, the context's general definition is used. Because the lookup runs
     * on every call, a change of selection is seen without rebuilding this object.
     */
    private ParamsDefinition getParamDef() {
        Gripper selectedGripper = gripperParam.getValue();
        return selectedGripper == null ? gripperContext.getParamsDefinition() : gripperContext.getParamsDefinition(selectedGripper);
    }

    @Override
    public Force getForce() {
        if (getParamDef().isForceDefined()) {
            // The default depends on the operation, so the grip and release instances for the same
            // gripper can return different forces.
            return getParamDef().getForceParamDefinition().getDefaultValue(operation);
        }
        throw new UnsupportedOperationException("This gripper does not support Force");
    }

    @Override
    public Length getWidth() {
        if (getParamDef().isWidthDefined()) {
            return getParamDef().getWidthParamDefinition().getDefaultValue(operation);
        }
        throw new UnsupportedOperationException("This gripper does not support Width");
    }

    @Override
    public Pressure getVacuum() {
        if (getParamDef().isVacuumDefined()) {
            return getParamDef().getVacuumParamDefinition().getDefaultValue(operation);
        }
        throw new UnsupportedOperationException("This gripper does not support Vacuum");
    }

    @Override
    public Speed getSpeed() {
        if (getParamDef().isSpeedDefined()) {
            return getParamDef().getSpeedParamDefinition().getDefaultValue(operation);
        }
        throw new UnsupportedOperationException("This gripper does not support Speed");
    }

    @Override
    public boolean isReleaseDetectionEnabled() {
        // Toolbar actions never request release or grip detection, whatever the gripper supports.
        return false;
    }

    @Override
    public boolean isGripDetectionEnabled() {
        return false;
    }

    @Override
    public Gripper getGripper() {
        return gripperParam.getValue();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        // A gripper whose id is null is left out of the text.
        if (getGripper() != null && getGripper().getId() != null) {
            sb.append("Gripper: ").append(getGripper()).append(", ");
        }
        if (getParamDef().isWidthDefined()) {
            sb.append("Width: ").append(getWidth()).append(", ");
        }
        if (getParamDef().isSpeedDefined()) {
            sb.append("Speed: ").append(getSpeed()).append(", ");
        }
        // Force and vacuum appear only for GRIP. A release instance with width and speed defined
        // prints "{Width: w, Speed: s, }". The trailing separator stays unless vacuum is the last
        // entry written.
        if (operation == Operation.GRIP) {
            if (getParamDef().isForceDefined()) {
                sb.append("Force: ").append(getForce()).append(", ");
            }
            if (getParamDef().isVacuumDefined()) {
                sb.append("Vacuum: ").append(getVacuum());
            }

        }
        sb.append("}");
        return sb.toString();
    }
}
