/*
 * Turns toolbar grip and release button presses into a URScript program, which is built and sent
 * on a background thread. The grip and release ToolbarParams share one GripperParam, so a gripper
 * picked through onGripperSelected applies to both buttons. A press does nothing unless
 * checkRobotState passes. The thread then calls sendStopProgramToController, generates the
 * operation's script, appends the payload script when that payload is defined, and hands the whole
 * text to sendScriptToController.
 */
package com.ur.polyscope.gripper.internal.gripper.toolbar;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.Actions;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

public class ToolbarActions extends Actions {

    private final ToolbarParams gripParameters;
    private final ToolbarParams releaseParameters;
    private final GripperContext context;
    private final GripperParam gripperParam;


    public ToolbarActions(GripperContributionAdapter gripperContribution, GripperContext context,
            GripperParam gripperParam) {
        super(gripperContribution);
        this.context = context;
        this.gripperParam = gripperParam;

        // Both parameter objects resolve the gripper through gripperParam on every read, so later
        // selections take effect without rebuilding them.
        gripParameters = new ToolbarParams(context, Operation.GRIP, gripperParam);
        releaseParameters = new ToolbarParams(context, Operation.RELEASE, gripperParam);

    }

    @Override
    public void onGripButton() {
        if (checkRobotState()) {
            // The payload object is taken from the context at press time, but its isDefined check
            // and script are evaluated later, when the thread runs.
            getScriptThread(gripParameters, Operation.GRIP, context.getGripPayload()).start();
        }
    }

    @Override
    public void onReleaseButton() {
        if (checkRobotState()) {
            getScriptThread(releaseParameters, Operation.RELEASE, context.getReleasePayload()).start();
        }
    }


    @Override
    public void onGripperSelected(Gripper gripper) {
        // For a ToolbarGripperParam this keeps only the gripper's id; the Gripper object is looked
        // up again on each read.
        gripperParam.setValue(gripper);
    }


    public Gripper getGripper() {
        return gripperParam.getValue();
    }

    protected Thread getScriptThread(final ToolbarParams toolbarParams, final Operation operation, final DomainComponent payload) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // The stop call comes before script generation, so it is issued before the new
                // script is sent.
                sendStopProgramToController();
                ScriptWriter scriptWriter = generateScriptCode(toolbarParams, operation);

                // The payload writes into a separate polyscope ScriptWriter, and its generated
                // text is appended after the operation's script in a single appendLine call.
                if (payload.isDefined()) {
                    com.ur.polyscope.scriptwriter.ScriptWriter writer = new com.ur.polyscope.scriptwriter.ScriptWriter();
                    payload.writeScript(writer);
                    scriptWriter.appendLine(writer.generateScript());
                }

                String script = scriptWriter.generateScript();
                sendScriptToController(script);
            }
        }, "scriptThread");
    }

}
