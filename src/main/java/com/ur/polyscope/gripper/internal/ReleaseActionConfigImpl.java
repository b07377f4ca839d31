/*
 * Release-action gripper node config whose only behaviour is reporting the RELEASE_ACTION type.
 * getConfigType routes through UncaughtExceptionAspect: it packs this object and a join point into
 * a closure, the aspect's aroundMethod runs it, and the closure calls getConfigTypeBody. The
 * static join point part is set up when the class loads.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReleaseActionConfigImpl implements ReleaseActionConfig{
    /**
     * Filled once by ajc$preClinit in the static initializer and used by every getConfigType call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    @Override
    public ConfigType getConfigType() {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        UncaughtExceptionAspect aspectOf = UncaughtExceptionAspect.aspectOf();
        Object[] objects = new Object[]{this, joinPoint};
        // The state array order, this first and then the join point, must match the indices read
        // by the closure.
        return (GripperNodeConfig.ConfigType) aspectOf.aroundMethod( new ReleaseActionConfigImplGetConfigTypeClosure( objects).linkClosureAndJoinPoint(69648));
    }

    /**
     * Holds the actual result; the value is constant and does not depend on either argument.
     */
    static final GripperNodeConfig.ConfigType getConfigTypeBody(ReleaseActionConfigImpl ajc$this, JoinPoint joinPoint) {
        return GripperNodeConfig.ConfigType.RELEASE_ACTION;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReleaseActionConfigImpl.java", ReleaseActionConfigImpl.class);
        // Describes getConfigType by name, declaring type and return type for the aspect.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConfigType", "com.ur.polyscope.gripper.internal.ReleaseActionConfigImpl", "", "", "", "com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig$ConfigType"), 8);
    }
}
