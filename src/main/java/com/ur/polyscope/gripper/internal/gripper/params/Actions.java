/*
 * Base for gripper action handlers that turn a grip or release request into a script for the
 * controller. Subclasses implement the selection and button callbacks, and they call
 * checkRobotState before acting. generateScriptCode writes the contribution's preamble and then
 * the grip or release action into a new writer. As a RobotMessageListener, the class tracks
 * whether a program is active, and sendStopProgramToController polls that state after asking the
 * controller to stop.
 */
package com.ur.polyscope.gripper.internal.gripper.params;

import com.ur.log.logentry.robotmessage.RobotMessage;
import com.ur.log.logentry.robotmessage.RobotMessageListener;
import com.ur.polyscope.initializerobot.RobotInitializationService;
import com.ur.polyscope.scriptwriter.urcap.URCapScriptWriter;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;
import com.ur.util.Waiting;

import java.util.concurrent.TimeUnit;

public abstract class Actions implements RobotMessageListener {

    protected final GripperContributionAdapter contribution;

    public Actions(GripperContributionAdapter contribution) {
        this.contribution = contribution;
    }

    /**
     * The field is static, so one service is shared by every Actions instance; until it is set,
     * checkRobotState treats the robot as ready.
     */
    public static void setRobotInitializationService(RobotInitializationService robotInitializationService) {
        Actions.robotInitializationService = robotInitializationService;
    }

    /**
     * Returns true when no service is set or when the robot is running; otherwise it asks the
     * service to initialize the robot and returns false, so the caller should not go on with the
     * action.
     */
    public boolean checkRobotState() {
        if (robotInitializationService != null) {
            boolean isRobotStateValid = robotInitializationService.isRobotRunning();

            if (!isRobotStateValid) {
                showInitializeRobotToolTip();
                return false;
            }
        }

        return true;
    }

    private void showInitializeRobotToolTip() {
        robotInitializationService.initializeRobot();
    }

    // --------------------------------------------------------------------------------------------------------------------------------------------------
    // Abstract methods
    // --------------------------------------------------------------------------------------------------------------------------------------------------
    public abstract void onGripperSelected(Gripper gripper);

    public abstract void onGripButton();

    public abstract void onReleaseButton();

    protected ScriptWriter generateScriptCode(MultiGripperActionParameters parameters, Operation operation) {
        com.ur.polyscope.scriptwriter.ScriptWriter uScriptWriter = new com.ur.polyscope.scriptwriter.ScriptWriter();
        final ScriptWriter scriptWriter = new URCapScriptWriter(uScriptWriter);

        // The preamble is written before the action, so the writer holds the preamble followed by
        // the grip or release script.
        contribution.generatePreambleScript(scriptWriter);

        switch (operation) {
            case GRIP:
                contribution.generateGripActionScript(scriptWriter, parameters);
                break;
            case RELEASE:
                contribution.generateReleaseActionScript(scriptWriter, parameters);
                break;
            // UNDEFINED, or any other constant, ends here with an exception rather than an empty
            // script.
            default:
                throw new IllegalArgumentException("Unsupported operation " + operation);
        }
        return scriptWriter;
    }

    protected void sendScriptToController(String script) {
        Controller.sendInkognito(script);
    }

    protected static RobotInitializationService robotInitializationService;

    public void handleRobotMessage(RobotMessage message) {
        programActive = message.getProgramState().isActive();
    }

    /**
     * Volatile, so a write made by handleRobotMessage is visible to the thread waiting in
     * sendStopProgramToController.
     */
    private volatile boolean programActive;

    protected void sendStopProgramToController() {
        Controller.sendStopProgram();

        // Waits, with a one-second limit passed to Waiting.until, for a robot message that reports
        // the program as no longer active.
        Waiting.until(new Waiting.ItHappens() {
            public boolean itHappened() {
                return !programActive;
            }
        }, 1, TimeUnit.SECONDS);
    }
}
