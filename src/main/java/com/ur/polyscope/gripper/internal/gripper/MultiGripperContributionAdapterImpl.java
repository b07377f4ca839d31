/*
 * Adapts a MultiGripperContribution to the GripperContributionAdapter interface by forwarding
 * calls to the wrapped contribution. For the seven wrapped methods, the public method builds an
 * AspectJ join point from a static part that initJoinPoints creates once. It packs itself, the
 * arguments and that join point into a state array, wraps the array in the matching closure class,
 * and passes it to UncaughtExceptionAspect.aroundMethod. The closure's run then calls the static
 * Body method that does the real forwarding. getGripperList and getContributionClass reach the
 * contribution directly, and the three-argument configureInstallation only throws.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.GripActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider;
import com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperList;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperListBuilder;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.MultiGripperContribution;

import java.util.Locale;

import org.apache.commons.lang3.NotImplementedException;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MultiGripperContributionAdapterImpl implements GripperContributionAdapter {

    /**
     * This is the message prefix for the overload that always throws; the name of the overload to
     * use is appended after it.
     */
    private static final String NOT_IMPLEMENTED = "Not Implemented! Use method:";

    // Flags handed to AroundClosure.linkClosureAndJoinPoint for every wrapped call
    private static final int CLOSURE_FLAGS = 69648;

    /**
     * Every forwarding path reads this field. It is set once in the constructor and never checked
     * for null.
     */
    private final MultiGripperContribution multiGripperContribution;

    /**
     * These are the static join point descriptions, one per wrapped method. They are filled in by
     * initJoinPoints and read by Factory.makeJP on every wrapped call.
     */
    private static JoinPoint.StaticPart configureGripperPart;
    private static JoinPoint.StaticPart getTitlePart;
    private static JoinPoint.StaticPart configureContributionPart;
    private static JoinPoint.StaticPart configureInstallationPart;
    private static JoinPoint.StaticPart generatePreambleScriptPart;
    private static JoinPoint.StaticPart generateGripActionScriptPart;
    private static JoinPoint.StaticPart generateReleaseActionScriptPart;

    static {
        // This runs at class initialization, before any instance exists, so the StaticPart fields
        // are set by the time a wrapped method passes them to makeJP.
        initJoinPoints();
    }

    public MultiGripperContributionAdapterImpl(MultiGripperContribution multiGripperContribution) {
        // There is no null check. A null contribution only fails once a method dereferences it;
        // for example, getContributionClass would throw a NullPointerException.
        this.multiGripperContribution = multiGripperContribution;
    }

    // The wrapped methods below run their bodies through UncaughtExceptionAspect.aroundMethod
    @Override
    public void configureGripper(GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider) {
        // The join point records this adapter as both the executing object and the target,
        // together with the call's arguments, for the aspect to inspect.
        JoinPoint point = Factory.makeJP(configureGripperPart, this, this, gripperConfiguration, apiProvider);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // The order here is what ConfigureGripperClosure.run casts by index: 0 adapter, 1
        // configuration, 2 provider, 3 join point. Changing one without the other causes a
        // ClassCastException.
        Object[] state = new Object[]{this, gripperConfiguration, apiProvider, point};
        // Every wrapped method links its closure with the same CLOSURE_FLAGS value. For void
        // methods like this one, the result of aroundMethod is discarded.
        aspect.aroundMethod(new MultiGripperContributionAdapterImpl$ConfigureGripperClosure(state)
                .linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public GripperList getGripperList(GripperListBuilder gripperList, GripperAPIProvider apiProvider) {
        // This call does not go through the aspect, so any exception from the contribution reaches
        // the caller directly.
        return multiGripperContribution.getGripperList(gripperList, apiProvider);
    }

    @Override
    public String getTitle(Locale locale) {
        JoinPoint point = Factory.makeJP(getTitlePart, this, this, locale);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        Object[] state = new Object[]{this, locale, point};
        // The closure returns the String from getTitleBody, and this cast restores the declared
        // return type of that value.
        return (String) aspect.aroundMethod(new MultiGripperContributionAdapterImpl$GetTitleClosure(state)
                .linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public void configureContribution(ContributionConfiguration configuration) {
        JoinPoint point = Factory.makeJP(configureContributionPart, this, this, configuration);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // This state array must stay in the order ConfigureContributionClosure.run expects:
        // adapter, configuration, join point.
        Object[] state = new Object[]{this, configuration, point};
        aspect.aroundMethod(new MultiGripperContributionAdapterImpl$ConfigureContributionClosure(state)
                .linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public void configureInstallation(CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration, GripperAPIProvider apiProvider) {
        // This overload always throws, and its message points callers at the overload that also
        // takes a TCPConfiguration.
        throw new NotImplementedException(NOT_IMPLEMENTED + " configureInstallation(CustomUserInputConfiguration, TCPConfiguration, GripperAPIProvider, ExtraConfiguration)");
    }

    @Override
    public void configureInstallation(CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration, TCPConfiguration tcpConfiguration, GripperAPIProvider apiProvider) {
        // The four arguments are passed to makeJP as one array, whereas the wrappers with one or
        // two arguments pass them individually.
        Object[] args = new Object[]{customConfiguration, systemConfiguration, tcpConfiguration, apiProvider};
        JoinPoint point = Factory.makeJP(configureInstallationPart, this, this, args);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // The six slots are in the order ConfigureInstallationClosure.run casts them: adapter,
        // custom input, system, TCP, API provider, join point.
        Object[] state = new Object[]{this, customConfiguration, systemConfiguration, tcpConfiguration, apiProvider, point};
        aspect.aroundMethod(new MultiGripperContributionAdapterImpl$ConfigureInstallationClosure(state)
                .linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public void generatePreambleScript(ScriptWriter scriptWriter) {
        JoinPoint point = Factory.makeJP(generatePreambleScriptPart, this, this, scriptWriter);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // The state is adapter, script writer, join point, which matches
        // GeneratePreambleScriptClosure.run.
        Object[] state = new Object[]{this, scriptWriter, point};
        aspect.aroundMethod(new MultiGripperContributionAdapterImpl$GeneratePreambleScriptClosure(state)
                .linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public void generateGripActionScript(ScriptWriter scriptWriter, GripActionParameters parameters) {
        JoinPoint point = Factory.makeJP(generateGripActionScriptPart, this, this, scriptWriter, parameters);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // The state is adapter, script writer, grip parameters, join point, which matches
        // GenerateGripActionScriptClosure.run.
        Object[] state = new Object[]{this, scriptWriter, parameters, point};
        aspect.aroundMethod(new MultiGripperContributionAdapterImpl$GenerateGripActionScriptClosure(state)
                .linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public void generateReleaseActionScript(ScriptWriter scriptWriter, ReleaseActionParameters parameters) {
        JoinPoint point = Factory.makeJP(generateReleaseActionScriptPart, this, this, scriptWriter, parameters);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // The state is adapter, script writer, release parameters, join point, which matches
        // GenerateReleaseActionScriptClosure.run.
        Object[] state = new Object[]{this, scriptWriter, parameters, point};
        aspect.aroundMethod(new MultiGripperContributionAdapterImpl$GenerateReleaseActionScriptClosure(state)
                .linkClosureAndJoinPoint(CLOSURE_FLAGS));
    }

    @Override
    public Class getContributionClass() {
        // This returns the runtime class of the wrapped contribution, not the adapter's own class,
        // and it bypasses the aspect.
        return multiGripperContribution.getClass();
    }

    /**
     * The Body methods are static and take the adapter explicitly, because the closures call them
     * through the class name. They have package access, so the closure classes in this package can
     * reach them.
     */
    static final void configureGripperBody(MultiGripperContributionAdapterImpl adapter,
            GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider, JoinPoint point) {
        adapter.multiGripperContribution.configureGripper(gripperConfiguration, apiProvider);
    }

    static final String getTitleBody(MultiGripperContributionAdapterImpl adapter, Locale locale, JoinPoint point) {
        // The title comes straight from the contribution; the locale is passed through unchanged.
        return adapter.multiGripperContribution.getTitle(locale);
    }

    static final void configureContributionBody(MultiGripperContributionAdapterImpl adapter,
            ContributionConfiguration configuration, JoinPoint point) {
        adapter.multiGripperContribution.configureContribution(configuration);
    }

    static final void configureInstallationBody(MultiGripperContributionAdapterImpl adapter,
            CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration,
            TCPConfiguration tcpConfiguration, GripperAPIProvider apiProvider, JoinPoint point) {
        // This forwards the custom input configuration, system configuration and API provider to
        // the contribution's three-argument configureInstallation.
        adapter.multiGripperContribution.configureInstallation(customConfiguration, systemConfiguration, apiProvider);
    }

    static final void generatePreambleScriptBody(MultiGripperContributionAdapterImpl adapter,
            ScriptWriter scriptWriter, JoinPoint point) {
        // The contribution writes its preamble directly into the given ScriptWriter.
        adapter.multiGripperContribution.generatePreambleScript(scriptWriter);
    }

    static final void generateGripActionScriptBody(MultiGripperContributionAdapterImpl adapter,
            ScriptWriter scriptWriter, GripActionParameters parameters, JoinPoint point) {
        adapter.multiGripperContribution.generateGripActionScript(scriptWriter, parameters);
    }

    static final void generateReleaseActionScriptBody(MultiGripperContributionAdapterImpl adapter,
            ScriptWriter scriptWriter, ReleaseActionParameters parameters, JoinPoint point) {
        adapter.multiGripperContribution.generateReleaseActionScript(scriptWriter, parameters);
    }

    /**
     * One Factory for this class creates a method-execution static part per wrapped method. Each
     * signature lists parameter types and names colon-separated, in declaration order, so these
     * strings must be updated whenever a wrapped method's signature changes.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MultiGripperContributionAdapterImpl.java",
                MultiGripperContributionAdapterImpl.class);
        configureGripperPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "configureGripper",
                "com.ur.polyscope.gripper.internal.gripper.MultiGripperContributionAdapterImpl",
                "com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration:com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider",
                "gripperConfiguration:apiProvider", "", "void"), 30);
        getTitlePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTitle",
                "com.ur.polyscope.gripper.internal.gripper.MultiGripperContributionAdapterImpl", "java.util.Locale",
                "locale", "", "java.lang.String"), 40);
        configureContributionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "configureContribution",
                "com.ur.polyscope.gripper.internal.gripper.MultiGripperContributionAdapterImpl",
                "com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration", "configuration", "", "void"),
                45);
        configureInstallationPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "configureInstallation",
                "com.ur.polyscope.gripper.internal.gripper.MultiGripperContributionAdapterImpl",
                "com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration:com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration:com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration:com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider",
                "customConfiguration:systemConfiguration:tcpConfiguration:apiProvider", "", "void"), 58);
        generatePreambleScriptPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "generatePreambleScript",
                "com.ur.polyscope.gripper.internal.gripper.MultiGripperContributionAdapterImpl",
                "com.ur.urcap.api.domain.script.ScriptWriter", "scriptWriter", "", "void"), 66);
        generateGripActionScriptPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "generateGripActionScript",
                "com.ur.polyscope.gripper.internal.gripper.MultiGripperContributionAdapterImpl",
                "com.ur.urcap.api.domain.script.ScriptWriter:com.ur.urcap.api.contribution.driver.gripper.GripActionParameters",
                "scriptWriter:parameters", "", "void"), 71);
        generateReleaseActionScriptPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "generateReleaseActionScript",
                "com.ur.polyscope.gripper.internal.gripper.MultiGripperContributionAdapterImpl",
                "com.ur.urcap.api.domain.script.ScriptWriter:com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters",
                "scriptWriter:parameters", "", "void"), 76);
    }
}
