package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.program.ProgramTreeRenderingTriggerer;

import javax.inject.Provider;

/**
 * A gripper capability parameter: its key (e.g. "FORCE"), its display name, the unit a program
 * node shows, takes and stores its value in, the range that value must lie in, and the default
 * values a node starts with. A grip-only parameter (force, vacuum) has one default that serves
 * both operations; width and speed pass a separate release default. Values are immutable value
 * objects, so copies may share them.
 *
 * @param <T> the value object type of the parameter
 */
public abstract class GripOnlyParam<T> {

    private final String key;
    private final String name;
    private final String unitSymbol;
    private final T min;
    private final T max;
    private final T defaultGripValue;
    private final T defaultReleaseValue;
    private Provider<ProgramTreeRenderingTriggerer> programTreeRenderingProvider;

    protected GripOnlyParam(String key, String name, String unitSymbol, T min, T max, T defaultGripValue, T defaultReleaseValue) {
        this.key = key;
        this.name = name;
        this.unitSymbol = unitSymbol;
        this.min = min;
        this.max = max;
        this.defaultGripValue = defaultGripValue;
        this.defaultReleaseValue = defaultReleaseValue;
    }

    /**
     * Copies every field of the other parameter, the rendering provider included.
     */
    protected GripOnlyParam(GripOnlyParam<T> other) {
        this(other.key, other.name, other.unitSymbol, other.min, other.max, other.defaultGripValue, other.defaultReleaseValue);
        this.programTreeRenderingProvider = other.programTreeRenderingProvider;
    }

    /**
     * A copy of the same kind, used for the per-gripper definitions of a multi-gripper.
     */
    public abstract GripOnlyParam<T> copy();

    /**
     * The size of a value in the parameter's unit (getUnitSymbol).
     */
    public abstract double amountOf(T value);

    /**
     * The value of the given size in the parameter's unit.
     */
    public abstract T valueOf(double amount);

    /**
     * Kept with the parameter (and its copies) for the program tree it belongs to.
     */
    public void setProgramTreeRenderingProvider(Provider<ProgramTreeRenderingTriggerer> programTreeRenderingProvider) {
        this.programTreeRenderingProvider = programTreeRenderingProvider;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getUnitSymbol() {
        return unitSymbol;
    }

    public T getMin() {
        return min;
    }

    public T getMax() {
        return max;
    }

    /**
     * The release default for RELEASE, the grip default for any other operation.
     */
    public T getDefaultValue(Operation operation) {
        return operation == Operation.RELEASE ? defaultReleaseValue : defaultGripValue;
    }

    /**
     * True when the value lies within min and max, both included.
     */
    public boolean isInRange(T value) {
        double amount = amountOf(value);
        return amountOf(min) <= amount && amount <= amountOf(max);
    }
}
