/*
 * Adapts the InstallationAPIProvider to the SystemConfiguration handed to a gripper contribution,
 * reading each value from the provider on every call rather than caching it.
 */
package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.resource.ControllableResourceModel;
import com.ur.urcap.api.domain.resource.ResourceModel;
import com.ur.urcap.api.domain.system.capability.CapabilityManager;

class SystemConfigurationImpl implements SystemConfiguration {

   private final InstallationAPIProvider apiProvider;

   public SystemConfigurationImpl(InstallationAPIProvider apiProvider) {
      this.apiProvider = apiProvider;
   }

   @Override
   public CapabilityManager getCapabilityManager() {
      return apiProvider.getSystemAPI().getCapabilityManager();
   }

   @Override
   public ResourceModel getResourceModel() {
      // Returns the controllable resource model as the plain resource model, so both getters give
      // the same source.
      return apiProvider.getInstallationAPI().getControllableResourceModel();
   }

   @Override
   public ControllableResourceModel getControllableResourceModel() {
      return apiProvider.getInstallationAPI().getControllableResourceModel();
   }
}
