// Stand-in for the host (teach-pendant UI): a message reported by the robot controller.
package com.ur.log.logentry.robotmessage;

/**
 * A robot message, carrying the program state the controller reported with it.
 */
public class RobotMessage {

    private final ProgramState programState;

    public RobotMessage(ProgramState programState) {
        this.programState = programState;
    }

    public ProgramState getProgramState() {
        return programState;
    }

    /**
     * State of the program on the controller.
     */
    public enum ProgramState {
        RUNNING(true),
        PAUSED(true),
        STOPPED(false);

        private final boolean active;

        ProgramState(boolean active) {
            this.active = active;
        }

        /** True while a program is running or paused. */
        public boolean isActive() {
            return active;
        }
    }
}
