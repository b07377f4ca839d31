/*
 * Adapts a GripperContribution to the GripperContributionAdapter interface and runs most calls
 * through UncaughtExceptionAspect's around advice. Each wrapped public method builds an AspectJ
 * join point from a static part prepared once in the class initializer. It packs itself, its
 * arguments and that join point into a matching closure and hands the closure to aroundMethod.
 * When the advice proceeds, the closure calls a static body method that forwards the arguments
 * unchanged to the contribution. getGripperList, the three-argument configureInstallation and
 * getContributionClass bypass the aspect.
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
import com.ur.urcap.api.contribution.driver.gripper.GripperContribution;
import com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters;
import com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperList;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperListBuilder;

import java.util.Collections;
import java.util.Locale;

import org.apache.commons.lang3.NotImplementedException;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GripperContributionAdapterImpl implements GripperContributionAdapter{

    /**
     * Prefix for the NotImplementedException message; the text after it names the method to call
     * instead.
     */
    private static final String NOT_IMPLEMENTED = "Not Implemented! Use method:";

    /**
     * The contribution every body method delegates to. getContributionClass reports its class
     * rather than the adapter's.
     */
    private final GripperContribution gripperContribution;

    /**
     * One static part for each method routed through the aspect. They describe the method
     * signatures that the aspect sees, and initJoinPoints fills them all.
     */
    private static JoinPoint.StaticPart configureGripperPart;
    private static JoinPoint.StaticPart getTitlePart;
    private static JoinPoint.StaticPart configureContributionPart;
    private static JoinPoint.StaticPart configureInstallationPart;
    private static JoinPoint.StaticPart generatePreambleScriptPart;
    private static JoinPoint.StaticPart generateGripActionScriptPart;
    private static JoinPoint.StaticPart generateReleaseActionScriptPart;

    static {
        // This runs before any instance exists, so every static part is non-null by the time a
        // method passes it to Factory.makeJP.
        initJoinPoints();
    }

    /**
     * A null contribution is not rejected here. It would only throw NullPointerException when a
     * body method or getContributionClass dereferences it.
     */
    public GripperContributionAdapterImpl(GripperContribution gripperContribution) {
        this.gripperContribution = gripperContribution;
    }

    @Override
    public void configureGripper(GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider) {
        // The adapter is both this and target of the join point; the two arguments become its
        // argument list.
        JoinPoint joinPoint = Factory.makeJP(configureGripperPart, this, this, gripperConfiguration, apiProvider);
        // The array order must match the casts in ConfigureGripperClosure.run. The adapter goes
        // first because the static body takes it explicitly.
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // Delegation runs inside the aspect's around advice; 69648 are the closure flags
        aspect.aroundMethod(new GripperContributionAdapterImpl$ConfigureGripperClosure(
                new Object[]{this, gripperConfiguration, apiProvider, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public GripperList getGripperList(GripperListBuilder gripperList, GripperAPIProvider apiProvider) {
        // Returns a GripperListImpl over an empty list whatever the arguments are. It does not
        // consult the contribution or go through the aspect.
        return new GripperListImpl(Collections.emptyList());
    }

    @Override
    public String getTitle(Locale locale) {
        JoinPoint joinPoint = Factory.makeJP(getTitlePart, this, this, locale);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // Only this wrapper uses aroundMethod's result. It is cast to String, the type that
        // GetTitleClosure.run returns from getTitleBody.
        return (String) aspect.aroundMethod(new GripperContributionAdapterImpl$GetTitleClosure(
                new Object[]{this, locale, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void configureContribution(ContributionConfiguration configuration) {
        // The join point carries the single configuration argument; the closure state adds the
        // adapter before it.
        JoinPoint joinPoint = Factory.makeJP(configureContributionPart, this, this, configuration);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        aspect.aroundMethod(new GripperContributionAdapterImpl$ConfigureContributionClosure(
                new Object[]{this, configuration, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void configureInstallation(CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration, GripperAPIProvider apiProvider) {
        // This overload has no static part and no closure. It always throws, so only the overload
        // that also takes a TCPConfiguration reaches the contribution.
        throw new NotImplementedException(NOT_IMPLEMENTED + " configureInstallation(CustomUserInputConfiguration, TCPConfiguration, GripperAPIProvider, ExtraConfiguration)");
    }

    @Override
    public void configureInstallation(CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration, TCPConfiguration tcpConfiguration, GripperAPIProvider apiProvider) {
        // With four arguments the join point is built from an explicit Object[], the makeJP form
        // for more than two arguments.
        JoinPoint joinPoint = Factory.makeJP(configureInstallationPart, this, this,
                new Object[]{customConfiguration, systemConfiguration, tcpConfiguration, apiProvider});
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        // State order here is adapter, custom, system, TCP, provider, join point, which is what
        // ConfigureInstallationClosure.run casts.
        aspect.aroundMethod(new GripperContributionAdapterImpl$ConfigureInstallationClosure(
                new Object[]{this, customConfiguration, systemConfiguration, tcpConfiguration, apiProvider, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    @Override
    public void generatePreambleScript(ScriptWriter scriptWriter) {
        // The join point lists only the script writer, and the closure passes that writer on so
        // the contribution writes the preamble into it.
        JoinPoint joinPoint = Factory.makeJP(generatePreambleScriptPart, this, this, scriptWriter);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        aspect.aroundMethod(new GripperContributionAdapterImpl$GeneratePreambleScriptClosure(
                new Object[]{this, scriptWriter, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void generateGripActionScript(ScriptWriter scriptWriter, GripActionParameters parameters) {
        // The writer and grip parameters go into the closure in the same positions
        // GenerateGripActionScriptClosure reads them from.
        JoinPoint joinPoint = Factory.makeJP(generateGripActionScriptPart, this, this, scriptWriter, parameters);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        aspect.aroundMethod(new GripperContributionAdapterImpl$GenerateGripActionScriptClosure(
                new Object[]{this, scriptWriter, parameters, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void generateReleaseActionScript(ScriptWriter scriptWriter, ReleaseActionParameters parameters) {
        // Mirrors generateGripActionScript, but with release parameters and the release static
        // part.
        JoinPoint joinPoint = Factory.makeJP(generateReleaseActionScriptPart, this, this, scriptWriter, parameters);
        UncaughtExceptionAspect aspect = UncaughtExceptionAspect.aspectOf();
        aspect.aroundMethod(new GripperContributionAdapterImpl$GenerateReleaseActionScriptClosure(
                new Object[]{this, scriptWriter, parameters, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    @Override
    public Class getContributionClass() {
        // Gives the runtime class of the wrapped contribution, not this adapter's.
        return gripperContribution.getClass();
    }

    /**
     * The body methods are the code the advice proceeds into. They are static and take the adapter
     * as their first parameter because the closures call them without an instance.
     */
    static final void configureGripperBody(GripperContributionAdapterImpl adapter,
            GripperConfiguration gripperConfiguration, GripperAPIProvider apiProvider, JoinPoint joinPoint) {
        adapter.gripperContribution.configureGripper(gripperConfiguration, apiProvider);
    }

    static final String getTitleBody(GripperContributionAdapterImpl adapter, Locale locale, JoinPoint joinPoint) {
        // The contribution's title for the locale is returned unchanged and travels back through
        // the closure and aspect to getTitle.
        return adapter.gripperContribution.getTitle(locale);
    }

    static final void configureContributionBody(GripperContributionAdapterImpl adapter,
            ContributionConfiguration configuration, JoinPoint joinPoint) {
        // Forwards the configuration unchanged to the wrapped contribution's
        // configureContribution.
        adapter.gripperContribution.configureContribution(configuration);
    }

    static final void configureInstallationBody(GripperContributionAdapterImpl adapter,
            CustomUserInputConfiguration customConfiguration, SystemConfiguration systemConfiguration,
            TCPConfiguration tcpConfiguration, GripperAPIProvider apiProvider, JoinPoint joinPoint) {
        // Forwards all four arguments unchanged to the contribution's configureInstallation.
        adapter.gripperContribution.configureInstallation(customConfiguration, systemConfiguration, tcpConfiguration, apiProvider);
    }

    static final void generatePreambleScriptBody(GripperContributionAdapterImpl adapter,
            ScriptWriter scriptWriter, JoinPoint joinPoint) {
        // Anything the contribution writes goes into the caller's writer; nothing is buffered
        // here.
        adapter.gripperContribution.generatePreambleScript(scriptWriter);
    }

    static final void generateGripActionScriptBody(GripperContributionAdapterImpl adapter,
            ScriptWriter scriptWriter, GripActionParameters parameters, JoinPoint joinPoint) {
        // Forwards the writer and grip parameters unchanged to the contribution.
        adapter.gripperContribution.generateGripActionScript(scriptWriter, parameters);
    }

    static final void generateReleaseActionScriptBody(GripperContributionAdapterImpl adapter,
            ScriptWriter scriptWriter, ReleaseActionParameters parameters, JoinPoint joinPoint) {
        // Forwards the writer and release parameters unchanged to the contribution.
        adapter.gripperContribution.generateReleaseActionScript(scriptWriter, parameters);
    }

    /**
     * Builds one method-execution static part per aspect-wrapped method. Each signature gives the
     * declaring type, colon-separated parameter types and names, and the return type. If a wrapped
     * method's parameters change, its string here must change with it, or the aspect sees a
     * signature that no longer matches.
     */
    private static void initJoinPoints() {
        // The Factory is bound to this class and its source file name, and each static part it
        // makes records those.
        Factory factory = new Factory("GripperContributionAdapterImpl.java", GripperContributionAdapterImpl.class);
        configureGripperPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "configureGripper",
                "com.ur.polyscope.gripper.internal.gripper.GripperContributionAdapterImpl",
                "com.ur.urcap.api.contribution.driver.gripper.GripperConfiguration:com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider",
                "gripperConfiguration:apiProvider", "", "void"), 33);
        getTitlePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getTitle",
                "com.ur.polyscope.gripper.internal.gripper.GripperContributionAdapterImpl", "java.util.Locale",
                "locale", "", "java.lang.String"), 43);
        configureContributionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "configureContribution",
                "com.ur.polyscope.gripper.internal.gripper.GripperContributionAdapterImpl",
                "com.ur.urcap.api.contribution.driver.gripper.ContributionConfiguration", "configuration", "", "void"),
                48);
        // This describes only the four-argument overload. The three-argument one is never wrapped,
        // so it has no part.
        configureInstallationPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "configureInstallation",
                "com.ur.polyscope.gripper.internal.gripper.GripperContributionAdapterImpl",
                "com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration:com.ur.urcap.api.contribution.driver.gripper.SystemConfiguration:com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration:com.ur.urcap.api.contribution.driver.gripper.GripperAPIProvider",
                "customConfiguration:systemConfiguration:tcpConfiguration:apiProvider", "", "void"), 59);
        generatePreambleScriptPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "generatePreambleScript",
                "com.ur.polyscope.gripper.internal.gripper.GripperContributionAdapterImpl",
                "com.ur.urcap.api.domain.script.ScriptWriter", "scriptWriter", "", "void"), 64);
        generateGripActionScriptPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "generateGripActionScript",
                "com.ur.polyscope.gripper.internal.gripper.GripperContributionAdapterImpl",
                "com.ur.urcap.api.domain.script.ScriptWriter:com.ur.urcap.api.contribution.driver.gripper.GripActionParameters",
                "scriptWriter:parameters", "", "void"), 69);
        // This is the last part filled; after it every field declared above is set.
        generateReleaseActionScriptPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "generateReleaseActionScript",
                "com.ur.polyscope.gripper.internal.gripper.GripperContributionAdapterImpl",
                "com.ur.urcap.api.domain.script.ScriptWriter:com.ur.urcap.api.contribution.driver.gripper.ReleaseActionParameters",
                "scriptWriter:parameters", "", "void"), 74);
    }
}
