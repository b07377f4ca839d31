// Stand-in for the host (teach-pendant UI): the connection to the robot controller.
package com.ur.polyscope.controller;

/**
 * Sends scripts and stop requests to the robot controller.
 */
public interface ControllerService {

    void sendScript(String script);

    void stopProgram();
}
