package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.polyscope.controller.ControllerService;

import javax.inject.Inject;

/**
 * Static gate to the robot controller: gripper actions send their scripts and stop requests
 * through it. The service is set by static injection and shared by every caller.
 */
public final class Controller {

    private static ControllerService controllerService;

    private Controller() {
    }

    @Inject
    public static void setControllerService(ControllerService controllerService) {
        Controller.controllerService = controllerService;
    }

    /**
     * Sends the script to the controller to run at once, outside the user's program.
     */
    public static void sendInkognito(String script) {
        controllerService.sendScript(script);
    }

    public static void sendStopProgram() {
        controllerService.stopProgram();
    }
}
