// Stand-in for the host (teach-pendant UI): robot initialization.
package com.ur.polyscope.initializerobot;

/**
 * Knows whether the robot is initialized and running, and brings it there on request.
 */
public interface RobotInitializationService {

    boolean isRobotRunning();

    void initializeRobot();
}
