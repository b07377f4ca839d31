package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;

/**
 * The gripper API handed to a contribution while its installation node is created. The API offers
 * no calls yet, so the installation's API provider it is made from is not needed.
 */
class GripperAPIProviderImpl implements GripperAPIProvider {

   public GripperAPIProviderImpl(InstallationAPIProvider apiProvider) {
   }
}
