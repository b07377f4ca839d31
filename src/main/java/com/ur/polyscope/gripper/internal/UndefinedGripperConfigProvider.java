/*
 * Injection key for a javax.inject Provider of GripperNodeConfig, bound in URCapServiceBinder to
 * UndefinedGripperConfigProviderImpl.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

import javax.inject.Provider;

public interface UndefinedGripperConfigProvider extends Provider<GripperNodeConfig> {
}
