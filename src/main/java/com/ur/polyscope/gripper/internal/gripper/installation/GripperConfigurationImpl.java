/*
 * Passes the two capability objects to a contribution without checking anything; the phase and
 * duplicate rules are enforced by the held objects, as GripperFeedbackCapabilitiesImpl does.
 */
package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripperCapabilities;
import com.ur.urcap.api.contribution.driver.gripper.capability.GripperFeedbackCapabilities;

/**
 * Handed to a contribution's configureGripper: the capabilities and feedback capabilities it
 * registers with.
 */
class GripperConfigurationImpl implements GripperConfiguration {

   private final GripperCapabilities gripperCapabilities;

   private final GripperFeedbackCapabilities gripperFeedbackCapabilities;

   /**
    * Both arguments are stored as given; null is not rejected and would be returned to the
    * contribution.
    */
   public GripperConfigurationImpl(GripperCapabilities gripperCapabilities,
                                   GripperFeedbackCapabilities gripperFeedbackCapabilities) {
      this.gripperCapabilities = gripperCapabilities;
      this.gripperFeedbackCapabilities = gripperFeedbackCapabilities;
   }

   @Override
   public GripperCapabilities getGripperCapabilities() {
      return gripperCapabilities;
   }

   @Override
   public GripperFeedbackCapabilities getGripperFeedbackCapabilities() {
      // The same instance is returned on every call, so registrations made through repeated calls
      // all land in one object.
      return gripperFeedbackCapabilities;
   }
}
