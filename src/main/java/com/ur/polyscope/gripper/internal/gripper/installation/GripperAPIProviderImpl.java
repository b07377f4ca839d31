package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;

/**
 * The gripper API handed to a contribution while its installation node is created, served from
 * the installation's API provider.
 */
class GripperAPIProviderImpl implements GripperAPIProvider {

   private final InstallationAPIProvider apiProvider;

   public GripperAPIProviderImpl(InstallationAPIProvider apiProvider) {
      this.apiProvider = apiProvider;
   }
}
