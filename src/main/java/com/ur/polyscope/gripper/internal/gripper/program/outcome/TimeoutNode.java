package com.ur.polyscope.gripper.internal.gripper.program.outcome;

import com.ur.polyscope.installation.StepCounter;
import com.ur.polyscope.scriptwriter.ScriptWriter;

/**
 * The "timeout" outcome: its children run when no detection came within the timeout, and the wait
 * loop ends. The timeout is in seconds and must lie within [MIN_SECONDS, MAX_SECONDS].
 */
public class TimeoutNode extends OutcomeNode {

    public static final double MIN_SECONDS = 0.1;
    public static final double MAX_SECONDS = 60.0;
    public static final double DEFAULT_SECONDS = 2.0;

    private double seconds;

    public TimeoutNode() {
        this(DEFAULT_SECONDS);
    }

    public TimeoutNode(double seconds) {
        setSeconds(seconds);
    }

    public static boolean isInRange(double seconds) {
        return seconds >= MIN_SECONDS && seconds <= MAX_SECONDS;
    }

    public double getSeconds() {
        return seconds;
    }

    /**
     * @throws IllegalArgumentException when the value is out of range
     */
    public void setSeconds(double seconds) {
        if (!isInRange(seconds)) {
            throw new IllegalArgumentException("Timeout " + seconds + " s is outside " + MIN_SECONDS + " to " + MAX_SECONDS + " s");
        }
        this.seconds = seconds;
    }

    /**
     * The timeout is compared in seconds: the steps counted since the parent stored the step count
     * in its timeout variable, times the controller's step time (get_steptime()).
     */
    @Override
    public void generateScript(ScriptWriter writer) {
        OutcomeParent outcomeParent = getOutcomeParent();
        writer.ifCondition("(" + StepCounter.STEP_COUNT_VARIABLE + " - " + outcomeParent.getTimeoutVariable() + ") * get_steptime() > " + seconds);
        writer.writeChildren();
        writer.appendLine("break");
        writer.end();
    }
}
