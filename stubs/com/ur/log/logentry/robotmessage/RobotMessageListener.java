// Stand-in for the host (teach-pendant UI): receives the messages the robot reports.
package com.ur.log.logentry.robotmessage;

/**
 * Told of each message the robot controller reports.
 */
public interface RobotMessageListener {
    void handleRobotMessage(RobotMessage message);
}
