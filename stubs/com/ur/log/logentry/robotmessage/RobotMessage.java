// Stand-in for the host (teach-pendant UI): a message reported by the robot controller.
package com.ur.log.logentry.robotmessage;

/**
 * A robot message, carrying the program state the controller reported with it.
 */
public interface RobotMessage {

    ProgramState getProgramState();

    /**
     * State of the program on the controller.
     */
    interface ProgramState {

        /** True while a program is running or paused. */
        boolean isActive();
    }
}
