/*
 * Gripper node config that reports the UNDEFINED type. getConfigType routes through
 * UncaughtExceptionAspect: it packs this object and a join point into a closure, the aspect's
 * aroundMethod runs it, and the closure calls getConfigTypeBody. The static join point part is set
 * up when the class loads.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class UndefinedActionConfig implements GripperNodeConfig {
    /**
     * Filled once by ajc$preClinit in the static initializer and used by each getConfigType call.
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
        // The state array holds this at index 0 and the join point at index 1, matching what the
        // closure reads.
        return (GripperNodeConfig.ConfigType) aspectOf.aroundMethod( new UndefinedActionConfigGetConfigTypeClosure( objects).linkClosureAndJoinPoint(69648));
    }

    /**
     * Returns a constant that depends on neither argument.
     */
    static final GripperNodeConfig.ConfigType getConfigTypeBody(UndefinedActionConfig ajc$this, JoinPoint joinPoint) {
        return ConfigType.UNDEFINED;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UndefinedActionConfig.java", UndefinedActionConfig.class);
        // Describes getConfigType by name, declaring type and return type for the aspect.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConfigType", "com.ur.polyscope.gripper.internal.UndefinedActionConfig", "", "", "", "com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig$ConfigType"), 8);
    }
}
