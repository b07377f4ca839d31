package com.ur.polyscope.gripper.internal.gripper.params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The capability parameters a gripper contribution registered (width, force, speed, vacuum), each
 * at most once and kept by its key in registration order. A definition missing a capability
 * answers null for its parameter and false for its isXDefined check.
 */
public class ParamsDefinition {

    private final Map<String, GripOnlyParam<?>> params = new LinkedHashMap<String, GripOnlyParam<?>>();

    public ParamsDefinition() {
    }

    /**
     * Copies every parameter of the given definition, so a gripper of a multi-gripper can change
     * its own ranges and defaults without touching the definition it was copied from.
     */
    public ParamsDefinition(ParamsDefinition paramsDefinition) {
        for (GripOnlyParam<?> param : paramsDefinition.params.values()) {
            append(param.copy());
        }
    }

    /**
     * A parameter with the key of one already held replaces it.
     */
    public void append(GripOnlyParam<?> param) {
        params.put(param.getKey(), param);
    }

    public boolean contains(String key) {
        return params.containsKey(key);
    }

    public void resetParams() {
        params.clear();
    }

    public WidthParam getWidthParamDefinition() {
        return find(WidthParam.class);
    }

    public GripForceParam getForceParamDefinition() {
        return find(GripForceParam.class);
    }

    public SpeedParam getSpeedParamDefinition() {
        return find(SpeedParam.class);
    }

    public GripVacuumParam getVacuumParamDefinition() {
        return find(GripVacuumParam.class);
    }

    public boolean isWidthDefined() {
        return getWidthParamDefinition() != null;
    }

    public boolean isForceDefined() {
        return getForceParamDefinition() != null;
    }

    public boolean isSpeedDefined() {
        return getSpeedParamDefinition() != null;
    }

    public boolean isVacuumDefined() {
        return getVacuumParamDefinition() != null;
    }

    private <T extends GripOnlyParam<?>> T find(Class<T> type) {
        for (GripOnlyParam<?> param : params.values()) {
            if (type.isInstance(param)) {
                return type.cast(param);
            }
        }
        return null;
    }
}
