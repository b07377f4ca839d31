/*
 * Hands out gripper grip and release action config builders and the undefined node config by
 * forwarding each request to an injected provider. As a singleton it keeps providers rather than
 * built objects, so every builder or config is fetched from its provider at the moment it is
 * requested.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperNodeConfigBuilders;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfigBuilder;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfigBuilder;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Implementation of gripper node config builders in the API for retrieving the GripperNodeConfig of a GripperNode.
 */
@Singleton
public class GripperNodeConfigBuildersImpl implements GripperNodeConfigBuilders {

    /**
     * Kept as providers so the singleton does not pin one builder for its whole lifetime; what
     * each get() returns depends on how the provider is bound.
     */
    private final Provider<GripActionConfigBuilder> gripperGripConfigBuilderProvider;
    private final Provider<ReleaseActionConfigBuilder> gripperReleaseConfigBuilderProvider;
    private final UndefinedGripperConfigProvider undefinedGripperConfigProvider;

    /**
     * All three providers come from injection and are stored unchanged.
     */
    @Inject
    public GripperNodeConfigBuildersImpl(final Provider<GripActionConfigBuilder> gripperGripConfigBuilderProvider,
                                         final Provider<ReleaseActionConfigBuilder> gripperReleaseConfigBuilderProvider,
                                         final UndefinedGripperConfigProvider undefinedGripperConfigProvider) {
        this.gripperGripConfigBuilderProvider = gripperGripConfigBuilderProvider;
        this.gripperReleaseConfigBuilderProvider = gripperReleaseConfigBuilderProvider;
        this.undefinedGripperConfigProvider = undefinedGripperConfigProvider;
    }


    @Override
    public GripActionConfigBuilder createGripActionConfigBuilder() {
        // The result is whatever the provider yields on this call; nothing is cached or configured
        // here.
        return gripperGripConfigBuilderProvider.get();
    }

    @Override
    public ReleaseActionConfigBuilder createReleaseActionConfigBuilder() {
        return gripperReleaseConfigBuilderProvider.get();
    }

    @Override
    public GripperNodeConfig createUndefinedConfig() {
        // Uses the dedicated provider type rather than a javax Provider; the returned config is
        // passed through unaltered.
        return undefinedGripperConfigProvider.get();
    }
}
