// Stand-in for the host (teach-pendant UI): the installation's step counter.
package com.ur.polyscope.installation;

/**
 * The installation's step counter: a script variable that counts the controller steps since the
 * program started. Program nodes read it to measure timeouts.
 */
public final class StepCounter {

    /** Name of the script variable holding the step count. */
    public static final String STEP_COUNT_VARIABLE = "step_count";

    private StepCounter() {
    }
}
