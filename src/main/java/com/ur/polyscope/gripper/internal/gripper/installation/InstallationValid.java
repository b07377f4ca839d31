package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.polyscope.installation.urcap.proxy.Defined;

/**
 * Whether a contribution's installation is usable, shared by its installation and program node
 * services. It follows the latest configureInstallation pass; before any pass it is defined.
 */
public class InstallationValid implements Defined {

   private Defined defineable;

   void setDefineable(InstallationDefined defineable) {
      this.defineable = defineable;
   }

   @Override
   public boolean isDefined() {
      return defineable == null || defineable.isDefined();
   }
}
