/*
 * Supplies the undefined gripper config: each get call returns a new UndefinedActionConfig, whose
 * config type is UNDEFINED.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

import javax.inject.Singleton;

@Singleton
public class UndefinedGripperConfigProviderImpl implements UndefinedGripperConfigProvider {
  @Override
  public GripperNodeConfig get() {
    return new UndefinedActionConfig();
  }
}
