package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.polyscope.installation.urcap.proxy.Defined;

/**
 * The outcome of one configureInstallation pass: undefined when the contribution threw, or when
 * the custom user input configuration it filled is undefined.
 */
class InstallationDefined implements Defined {

   private boolean error = false;

   private Defined customConfiguration;

   public void setError(boolean error) {
      this.error = error;
   }

   public void setCustomConfiguration(Defined customConfiguration) {
      this.customConfiguration = customConfiguration;
   }

   @Override
   public boolean isDefined() {
      if (error) {
         return false;
      }
      return customConfiguration == null || customConfiguration.isDefined();
   }
}
