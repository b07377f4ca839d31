package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.IdentifiableGripper;
import com.ur.polyscope.gripper.internal.gripper.feedback.FeedbackDefinition;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes the detection functions of a contribution into the preamble: one per registered feedback
 * definition, and for a multi-gripper one per definition and gripper. The names are the ones the
 * program nodes call (see Operation.getFeedbackFunction).
 */
class FeedbackPreambleGenerator {

   private final GripperContext gripperContext;

   public FeedbackPreambleGenerator(GripperContext gripperContext) {
      this.gripperContext = gripperContext;
   }

   /**
    * For example, with contribution id 2 and grip detection registered as "get_state() == 1":
    * <pre>
    * def is_grip_detected_2():
    *   return get_state() == 1
    * end
    * </pre>
    */
   public void generatePreamble(ScriptWriter writer) {
      final String contributionId = String.valueOf(gripperContext.getContributionId());
      final List<String> uniqueIds = getUniqueIds();
      for (FeedbackDefinition feedbackDefinition : gripperContext.getFeedbackDefinitions()) {
         for (String uniqueId : uniqueIds) {
            writer.appendLine("def " + feedbackDefinition.getFunctionName(contributionId, uniqueId) + "():");
            writer.appendLine("  return " + feedbackDefinition.getDetectedExpression());
            writer.appendLine("end");
         }
      }
   }

   /**
    * A single gripper has no grippers in the context and gets one function without a unique id.
    */
   private List<String> getUniqueIds() {
      final List<String> uniqueIds = new ArrayList<String>();
      for (Gripper gripper : gripperContext.getGrippers()) {
         uniqueIds.add(gripper instanceof IdentifiableGripper ? ((IdentifiableGripper) gripper).getUniqueId() : "");
      }
      if (uniqueIds.isEmpty()) {
         uniqueIds.add("");
      }
      return uniqueIds;
   }
}
