/*
 * Builds release-action gripper node configs, with each build call routed through
 * UncaughtExceptionAspect. build packs the builder and a join point into a closure and hands it to
 * the aspect's aroundMethod; the closure then calls buildBody, which returns a new
 * ReleaseActionConfigImpl. The static join point part is filled in the static initializer, before
 * any build call.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfig;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfigBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReleaseActionConfigBuilderImpl implements ReleaseActionConfigBuilder {
    /**
     * Static description of build's execution, set once by ajc$preClinit when the class loads and
     * used by each build call to make its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    @Override
    public ReleaseActionConfig build() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        UncaughtExceptionAspect aspectOf = UncaughtExceptionAspect.aspectOf();
        Object[] objects = new Object[]{this, joinPoint};
        // The array holds this at index 0 and the join point at index 1, the order the closure
        // reads them back in.
        return (ReleaseActionConfig) aspectOf.aroundMethod( new ReleaseActionConfigBuilderImplBuildClosure( objects).linkClosureAndJoinPoint(69648));
    }

    /**
     * Does the real work, returning a new config on every call rather than a shared instance.
     */
    static final ReleaseActionConfig buildBody(ReleaseActionConfigBuilderImpl ajc$this, JoinPoint joinPoint) {
        return new ReleaseActionConfigImpl();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReleaseActionConfigBuilderImpl.java", ReleaseActionConfigBuilderImpl.class);
        // Records build's name, declaring type and return type so the aspect can identify the
        // method it wraps.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "build", "com.ur.polyscope.gripper.internal.ReleaseActionConfigBuilderImpl", "", "", "", "com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfig"), 9);
    }
}
