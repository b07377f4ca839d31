/*
 * Turns program node UI events into robot actions and parameter changes. The grip and release
 * buttons and the test action build script generation parameters from the current program node
 * contribution. A new thread then stops the running program, generates the script and sends it to
 * the controller. The parameter setters and gripper selection also write to that contribution.
 * setContributionProvider fills the provider field, and every method except onGripperSelected
 * dereferences it without a check, so it must be set first.
 */
package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.gripper.internal.gripper.params.Actions;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.gripper.internal.gripper.params.MultiGripperActionParameters;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.params.SetParamProviders;
import com.ur.polyscope.gripper.internal.gripper.params.usecases.AdjustParameterValue;
import com.ur.polyscope.valueobjects.Force;
import com.ur.polyscope.valueobjects.Length;
import com.ur.polyscope.valueobjects.Pressure;
import com.ur.polyscope.valueobjects.Speed;
import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

public class ProgramActions extends Actions implements SetParamProviders {
   /**
    * The contribution is fetched from this provider on each use rather than cached, so actions
    * reach whatever contribution the provider returns at that moment.
    */
   private ContributionProvider<ProxyProgramNodeContribution> contributionProvider;

   public ProgramActions(GripperContributionAdapter contribution) {
      super(contribution);
   }

   public void setContributionProvider(ContributionProvider<ProxyProgramNodeContribution> contributionProvider) {
      this.contributionProvider = contributionProvider;
   }

   public void onGripButton() {
      // The quick action runs only when checkRobotState, inherited from Actions, returns true;
      // otherwise the press is ignored.
      if (this.checkRobotState()) {
         this.onQuickActionButton(Operation.GRIP);
      }

   }

   public void onReleaseButton() {
      if (this.checkRobotState()) {
         this.onQuickActionButton(Operation.RELEASE);
      }

   }

   private void onQuickActionButton(Operation operation) {
      ProxyProgramNodeContribution contribution = this.contributionProvider.get();
      // Default parameters are built on the calling thread before the worker starts, so the thread
      // only receives the finished params object.
      final MultiGripperActionParameters params = contribution.createDefaultScriptGenerationParams(operation);
      this.runAction(operation, params);
   }

   private void runAction(final Operation operation, final MultiGripperActionParameters params) {
      Thread scriptThread = new Thread(new Runnable() {
         public void run() {
            // The stop is sent before the new script, so the controller receives stop first and
            // then the action program.
            ProgramActions.this.sendStopProgramToController();
            ScriptWriter scriptWriter = ProgramActions.this.generateScriptCode(params, operation);
            String script = scriptWriter.generateScript();
            ProgramActions.this.sendScriptToController(script);
         }
      });
      scriptThread.start();
   }

   public void onGripperSelected(Gripper gripper) {
      // Unlike the other actions, this one tolerates both an unset provider and a null
      // contribution, and then does nothing. After the gripper is set, the view is initialized
      // again so it reflects the new gripper.
      if (this.contributionProvider != null) {
         ProxyProgramNodeContribution contribution = this.contributionProvider.get();
         if (contribution != null) {
            contribution.setGripper(gripper);
            contribution.initializeView();
         }

      }
   }

   public void testParameters(final Operation operation) {
      ProxyProgramNodeContribution contribution = this.contributionProvider.get();
      final MultiGripperActionParameters params = contribution.createTestScriptGenerationParams(operation);
      Thread scriptThread = new Thread(new Runnable() {
         public void run() {
            ProgramActions.this.sendStopProgramToController();
            ScriptWriter scriptWriter = ProgramActions.this.generateScriptCode(params, operation);
            com.ur.polyscope.scriptwriter.ScriptWriter writer = new com.ur.polyscope.scriptwriter.ScriptWriter();
            // The payload script is written into a separate PolyScope ScriptWriter. Its generated
            // text is appended as one line after the operation code, so in the sent program the
            // payload script follows the gripper operation.
            ProgramActions.this.contributionProvider.get().getPayloadDomainComponent().writeScript(writer);
            scriptWriter.appendLine(writer.generateScript());
            String script = scriptWriter.generateScript();
            ProgramActions.this.sendScriptToController(script);
         }
      });
      scriptThread.start();
   }

   public AdjustParameterValue<Pressure> getVacuumParamSetter() {
      return new AdjustParameterValue<Pressure>() {
         public void setValue(Pressure value) {
            // Each setter resolves the contribution when setValue is called, not when the setter
            // is created.
            ProgramActions.this.contributionProvider.get().setVacuum(value);
         }
      };
   }

   public AdjustParameterValue<Force> getForceParamSetter() {
      return new AdjustParameterValue<Force>() {
         public void setValue(Force value) {
            ProgramActions.this.contributionProvider.get().setForce(value);
         }
      };
   }

   public AdjustParameterValue<Length> getWidthParamSetter() {
      return new AdjustParameterValue<Length>() {
         public void setValue(Length value) {
            ProgramActions.this.contributionProvider.get().setWidth(value);
         }
      };
   }

   public AdjustParameterValue<Speed> getSpeedParamSetter() {
      return new AdjustParameterValue<Speed>() {
         public void setValue(Speed value) {
            ProgramActions.this.contributionProvider.get().setSpeed(value);
         }
      };
   }
}
