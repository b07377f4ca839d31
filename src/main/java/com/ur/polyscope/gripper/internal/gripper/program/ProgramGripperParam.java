/*
 * Maps the gripper id and name stored in a GripperDataModel to a Gripper object, and writes a
 * chosen gripper back. getValue looks the id up in the GripperContext and handles three cases. No
 * id and no match gives null, a match gives the live gripper, and a stored id with no match gives
 * an UnresolvedGripper carrying the stored name and id. isDefined builds on getValue to decide
 * whether the node has a usable gripper.
 */
package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.IdentifiableGripper;
import com.ur.polyscope.gripper.internal.gripper.Resolvable;
import com.ur.polyscope.gripper.internal.gripper.params.GripperParam;
import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.RegisteredCapabilities;

public class ProgramGripperParam implements GripperParam {
   private final GripperDataModel gripperDataModel;
   private final GripperContext gripperContext;

   public ProgramGripperParam(GripperDataModel gripperDataModel, GripperContext gripperContext) {
      this.gripperDataModel = gripperDataModel;
      this.gripperContext = gripperContext;
   }

   public Gripper getValue() {
      String id = this.gripperDataModel.getGripperId();
      Gripper gripper = this.gripperContext.getGripperById(id);
      if (this.isNoGripperSelected(gripper, id)) {
         return null;
      } else {
         String name = this.gripperDataModel.getGripperName();
         if (this.isGripperNotAvailable(gripper)) {
            // A stored id whose gripper is no longer in the context still yields an object.
            // Callers then still get the saved name through getName and toString.
            gripper = new ProgramGripperParam.UnresolvedGripper(name, id);
         }

         return gripper;
      }
   }

   public void setValue(Gripper value) {
      this.gripperDataModel.setGripper(value);
   }

   public boolean isDefined() {
      // Single-gripper mode always counts as defined. In multi-gripper mode only a Resolvable
      // gripper whose isResolvable is true counts, so null, an UnresolvedGripper or a gripper not
      // implementing Resolvable all give false.
      if (!this.gripperContext.isMultiGripper()) {
         return true;
      } else {
         Gripper gripper = this.getValue();
         if (!(gripper instanceof Resolvable)) {
            return false;
         } else {
            Resolvable resolvable = (Resolvable)gripper;
            return resolvable.isResolvable();
         }
      }
   }

   private boolean isGripperNotAvailable(Gripper gripper) {
      if (gripper == null) {
         return true;
      } else {
         return false;
      }
   }

   private boolean isNoGripperSelected(Gripper gripper, String id) {
      if (gripper == null && id == null) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Placeholder for a saved gripper that cannot be found. It reports isResolvable false, has no
    * TCP configuration or capabilities, ignores setEnabled, and shows its saved name through
    * toString.
    */
   private static class UnresolvedGripper implements Gripper, IdentifiableGripper, Resolvable {
      private String name;
      private String id;

      public UnresolvedGripper(String name, String id) {
         this.name = name;
         this.id = id;
      }

      public boolean isResolvable() {
         return false;
      }

      public String getId() {
         return this.id;
      }

      public String getUniqueId() {
         return this.getId();
      }

      public String getName() {
         return this.name;
      }

      public TCPConfiguration getTCPConfiguration() {
         return null;
      }

      public RegisteredCapabilities getRegisteredCapabilities() {
         return null;
      }

      public void setEnabled(boolean enabled) {
      }

      public boolean isEnabled() {
         // Counts as enabled only when both the saved id and the saved name are present.
         return this.id != null && this.name != null;
      }

      public String toString() {
         return this.name;
      }
   }
}
