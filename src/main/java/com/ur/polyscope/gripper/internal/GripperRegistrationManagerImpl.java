/*
 * Registers a URCap program node service as a gripper. registerAsGripper looks up the service for
 * the class given at construction, adds it to the gripper service provider, and registers the
 * shared GripperProgramNodeProvider with the program node factory under that class. The public
 * call first passes through NotNullArgumentAspect. registerAsGripper_aroundBody2 then adds an
 * UncaughtExceptionAspect layer, and registerAsGripper_aroundBody0 holds the registration logic.
 * Each layer gets a state array holding the instance, the node class and the join point.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.program.nodes.URCapProgramNodeFactory;
import com.ur.polyscope.urcaps.device.URCapServiceProvider;
import com.ur.polyscope.valueobjects.aspects.NotNullArgumentAspect;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.polyscope.valueobjects.validation.NotNull;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperConfigurable;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperRegistrationConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperRegistrationManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GripperRegistrationManagerImpl implements GripperRegistrationManager
{
    private final GripperServiceProvider gripperServiceProvider;
    private final URCapServiceProvider urCapServiceProvider;
    private final GripperProgramNodeProvider gripperProgramNodeProvider;
    private final URCapProgramNodeFactory urCapProgramNodeFactory;
    /**
     * Fixed per manager: every registration made through this instance uses it for both the
     * service lookup and the factory registration.
     */
    private final Class<?> serviceClass;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Package-private, so only code in this package can create managers.
     */
    GripperRegistrationManagerImpl(
            GripperServiceProvider gripperServiceProvider,
            GripperProgramNodeProvider gripperProgramNodeProvider,
            URCapProgramNodeFactory urCapProgramNodeFactory,
            URCapServiceProvider urCapServiceProvider,
            Class<?> serviceClass)
    {
        this.gripperServiceProvider = gripperServiceProvider;
        this.gripperProgramNodeProvider = gripperProgramNodeProvider;
        this.urCapProgramNodeFactory = urCapProgramNodeFactory;
        this.urCapServiceProvider = urCapServiceProvider;
        this.serviceClass = serviceClass;
    }

    @Override
    public <T extends ProgramNodeContribution & GripperConfigurable> GripperRegistrationConfiguration registerAsGripper(@NotNull Class<T> gripperProgramNodeClass)
    {
        // The join point records the node class argument so the aspects can see it.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, gripperProgramNodeClass);
        Object[] state = new Object[] {this, gripperProgramNodeClass, joinPoint};
        // 69648: link flags passed to the AspectJ runtime
        return (GripperRegistrationConfiguration) NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(
                new GripperRegistrationManagerImpl$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    static final GripperRegistrationConfiguration registerAsGripper_aroundBody0(GripperRegistrationManagerImpl impl,
            Class gripperProgramNodeClass, JoinPoint joinPoint)
    {
        // The lookup does not read gripperProgramNodeClass; it uses the service class given at
        // construction.
        final URCapProgramNodeService programNodeService = impl.urCapServiceProvider.getProgramNodeService(impl.serviceClass);
        // Throwing here, before either registration step, leaves both providers untouched when no
        // service exists.
        if (programNodeService == null)
            throw new IllegalStateException("service not available");

        // The service goes to the gripper service provider first, and then the node provider is
        // registered with the factory under the same class.
        impl.gripperServiceProvider.add(programNodeService);
        impl.urCapProgramNodeFactory.addProgramNodeProvider(impl.gripperProgramNodeProvider, impl.serviceClass);

        // Each call returns a new, empty configuration object that carries no data.
        return new GripperRegistrationConfiguration() {
        };
    }

    static final GripperRegistrationConfiguration registerAsGripper_aroundBody2(GripperRegistrationManagerImpl impl,
            Class gripperProgramNodeClass, JoinPoint joinPoint)
    {
        Object[] state = new Object[] {impl, gripperProgramNodeClass, joinPoint};
        // Wraps the registration in UncaughtExceptionAspect, inside the null-argument check made
        // by registerAsGripper.
        return (GripperRegistrationConfiguration) UncaughtExceptionAspect.aspectOf().aroundMethod(
                new GripperRegistrationManagerImpl$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    private static void ajc$preClinit()
    {
        // Runs once from the static initializer, so ajc$tjp_0 exists before registerAsGripper
        // builds its join point; modifier string 1 marks the method as public.
        Factory factory = new Factory("GripperRegistrationManagerImpl.java", GripperRegistrationManagerImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "registerAsGripper",
                "com.ur.polyscope.gripper.internal.GripperRegistrationManagerImpl", "java.lang.Class",
                "gripperProgramNodeClass", "",
                "com.ur.urcap.api.contribution.driver.gripper.conformant.GripperRegistrationConfiguration"), 35);
    }

}
