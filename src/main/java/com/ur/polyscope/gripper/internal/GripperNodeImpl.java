/*
 * Presents a gripper program node to URCap code and does not create the real program node until it
 * is needed. The constructor stores an undefined config. setConfig forwards a config to the real
 * node's GripperConfigurable contribution when one is attached, and also keeps a local copy.
 * createRealNode obtains the real node lazily and pushes the stored config into it, while
 * getConfig reads the config back from the contribution when there is one. Each public API method
 * packs itself and its join point into a state array for one or more aspects, and the static
 * *_aroundBody methods hold the logic.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.program.ProgramNodeContributionProvider;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.nodes.RealProgramNodeProvider;
import com.ur.polyscope.program.undoredo.IgnoreProgramChanges;
import com.ur.polyscope.program.undoredo.ProgramUndoRedoAspect;
import com.ur.polyscope.program.undoredo.ThrowIfNonCompoundProgramChanges;
import com.ur.polyscope.urcaps.programnodes.ProgramNodeProxy;
import com.ur.polyscope.valueobjects.aspects.NotNullArgumentAspect;
import com.ur.polyscope.valueobjects.aspects.UncaughtExceptionAspect;
import com.ur.polyscope.valueobjects.validation.NotNull;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperConfigurable;
import com.ur.urcap.api.contribution.driver.gripper.conformant.GripperNodeConfigBuilders;
import com.ur.urcap.api.domain.device.gripper.GripperDevice;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfigBuilder;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig;
import com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfigBuilder;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.util.Optional;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GripperNodeImpl implements GripperNode, ProgramNodeProxy<ProgramNode> {

    private final Class serviceClass;
    private final RealProgramNodeProvider realProgramNodeProvider;
    private final GripperDevice gripperDevice;
    private final GripperNodeConfigBuilders configBuilderProvider;
    /**
     * Null until createRealNode or setRealProgramNode supplies a node; it is always assigned
     * together with gripperConfigurable.
     */
    private ProgramNode realProgramNode;
    /**
     * The real node's GripperConfigurable contribution, or null while there is no real node;
     * applyConfig and getConfig skip the contribution when this is null.
     */
    private GripperConfigurable gripperConfigurable;
    /**
     * Last known config: it starts as an undefined config, setConfig replaces it, and getConfig
     * refreshes it from the contribution on each call.
     */
    private GripperNodeConfig config;
    /**
     * Static join-point descriptors, one per advised method, filled once by ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        ajc$preClinit();
    }

    public GripperNodeImpl(
            Class serviceClass,
            RealProgramNodeProvider realProgramNodeProvider,
            GripperNodeConfigBuilders configBuilderProvider,
            GripperDevice gripperDevice) {

        this.serviceClass = serviceClass;
        this.realProgramNodeProvider = realProgramNodeProvider;
        this.configBuilderProvider = configBuilderProvider;
        this.gripperDevice = gripperDevice;
        // Starting from an undefined config rather than null gives getConfig a value to return and
        // gives the first createRealNode a config to apply.
        this.config = configBuilderProvider.createUndefinedConfig();
    }

    @Override
    public ProgramNode getRealProgramNode() {
        return realProgramNode;
    }

    @Override
    public void setRealProgramNode(ProgramNode realProgramNode) {
        // The contribution is resolved before the field is assigned, so a node without one throws
        // and leaves both fields unchanged; a null node clears both fields.
        this.gripperConfigurable = getGripperConfigurable(realProgramNode);
        this.realProgramNode = realProgramNode;
    }

    @Override
    @IgnoreProgramChanges
    public ProgramNode createRealNode() {
        // Hands the call, with this instance and its join point, to ProgramUndoRedoAspect;
        // createRealNode_aroundBody0 holds the body.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        Object[] state = new Object[] {this, joinPoint};
        // 69648: link flags passed to the AspectJ runtime
        return (ProgramNode) ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(
                new GripperNodeImpl$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Makes no visitor callbacks, whatever depths are passed.
     */
    public void doVisit(int parentDepth, int depth, ProgramNodeVisitor nodeVisitor)
    {
        // Nothing to do.
    }

    @Override
    public synchronized GripperNodeConfig getConfig() {
        // Synchronized on the instance, as setConfig is, so reading and caching the config cannot
        // interleave with a set; the call goes through UncaughtExceptionAspect.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        Object[] state = new Object[] {this, joinPoint};
        return (GripperNodeConfig) UncaughtExceptionAspect.aspectOf().aroundMethod(
                new GripperNodeImpl$AjcClosure3(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public GripActionConfigBuilder createGripActionConfigBuilder() {
        // Each call returns a new builder from the shared GripperNodeConfigBuilders; this node's
        // own state is not read.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        Object[] state = new Object[] {this, joinPoint};
        return (GripActionConfigBuilder) UncaughtExceptionAspect.aspectOf().aroundMethod(
                new GripperNodeImpl$AjcClosure5(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public ReleaseActionConfigBuilder createReleaseActionConfigBuilder() {
        // Like the grip builder, this comes from the shared GripperNodeConfigBuilders and does not
        // depend on this node's state.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
        Object[] state = new Object[] {this, joinPoint};
        return (ReleaseActionConfigBuilder) UncaughtExceptionAspect.aspectOf().aroundMethod(
                new GripperNodeImpl$AjcClosure7(state).linkClosureAndJoinPoint(69648));
    }

    @Override
    public GripperDevice getGripperDevice() {
        // Returns the device fixed at construction, through UncaughtExceptionAspect.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
        Object[] state = new Object[] {this, joinPoint};
        return (GripperDevice) UncaughtExceptionAspect.aspectOf().aroundMethod(
                new GripperNodeImpl$AjcClosure9(state).linkClosureAndJoinPoint(69648));
    }


    @Override
    public String toString() {
        final ProgramNode programNode = getRealProgramNode();
        // Returns an empty string, not the default Object text, while no real node exists.
        if (programNode == null) return "";
        return programNode.toString();
    }

    @Override
    @ThrowIfNonCompoundProgramChanges
    public synchronized GripperNode setConfig(@NotNull GripperNodeConfig config) {
        // The advice is layered. NotNullArgumentAspect wraps Closure15, which calls
        // setConfig_aroundBody14 (ProgramUndoRedoAspect over Closure13). That calls
        // setConfig_aroundBody12 (UncaughtExceptionAspect over Closure11), which finally reaches
        // setConfig_aroundBody10.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, config);
        Object[] state = new Object[] {this, config, joinPoint};
        return (GripperNode) NotNullArgumentAspect.aspectOf().aroundAnnotatedMethod(
                new GripperNodeImpl$AjcClosure15(state).linkClosureAndJoinPoint(69648));
    }


    private void applyConfig(GripperNodeConfig config) {
        // Before the real node exists nothing is applied here; the caller stores the config, and
        // createRealNode applies it later.
        if (gripperConfigurable == null)
            return;
        if (config == null)
            return;

        gripperConfigurable.setConfig(config);
    }

    private static GripperConfigurable getGripperConfigurable(ProgramNode node) {
        // A null node yields null and leaves this node unconfigurable. Any other node must be a
        // ProgramNodeContributionProvider whose contribution is a GripperConfigurable, otherwise
        // IllegalArgumentException is thrown.
        if (node == null)
            return null;
        if (!(node instanceof ProgramNodeContributionProvider))
            throw new IllegalArgumentException("ProgramNode must implement ProgramNodeContributionProvider");
        final Optional<GripperConfigurable> gripperConfigurableOptional = ((ProgramNodeContributionProvider) node).getContributionAs(GripperConfigurable.class);
        if (!gripperConfigurableOptional.isPresent())
            throw new IllegalArgumentException("ProgramNodeContribution must implement GripperConfigurable");
        return gripperConfigurableOptional.get();
    }

    static final ProgramNode createRealNode_aroundBody0(GripperNodeImpl impl, JoinPoint joinPoint) {
        // Only the first call creates a node, and later calls return the same one. For example,
        // setConfig(c) made before any real node stores c without applying it; the first
        // createRealNode then fetches the node, resolves its contribution and applies c.
        if (impl.getRealProgramNode() == null)
        {
            // Lazy-creation of the real node:
            impl.setRealProgramNode(impl.realProgramNodeProvider.get(impl.serviceClass));
            impl.applyConfig(impl.config); // Configure the real node immediately, so that the initial state of the real node is set.
        }
        return impl.getRealProgramNode();
    }

    static final GripperNodeConfig getConfig_aroundBody2(GripperNodeImpl impl, JoinPoint joinPoint) {

        // When a contribution is attached it is the source of truth: its config is re-read on
        // every call and cached, overwriting whatever setConfig stored.
        if (impl.gripperConfigurable != null)
            impl.config = impl.gripperConfigurable.getConfig(impl.configBuilderProvider);

        // Covers both a contribution returning null and a null stored by setConfig, so callers
        // never receive null.
        if (impl.config == null)
            impl.config = impl.configBuilderProvider.createUndefinedConfig();

        return impl.config;
    }

    static final GripActionConfigBuilder createGripActionConfigBuilder_aroundBody4(GripperNodeImpl impl,
            JoinPoint joinPoint) {
        return impl.configBuilderProvider.createGripActionConfigBuilder();
    }

    static final ReleaseActionConfigBuilder createReleaseActionConfigBuilder_aroundBody6(GripperNodeImpl impl,
            JoinPoint joinPoint) {
        return impl.configBuilderProvider.createReleaseActionConfigBuilder();
    }

    static final GripperDevice getGripperDevice_aroundBody8(GripperNodeImpl impl, JoinPoint joinPoint) {
        return impl.gripperDevice;
    }

    static final GripperNode setConfig_aroundBody10(GripperNodeImpl impl, GripperNodeConfig config, JoinPoint joinPoint) {
        // Because the config is applied before it is stored, a contribution that throws leaves the
        // stored config unchanged. A null config skips the contribution but is still stored.
        impl.applyConfig(config);
        impl.config = config;
        return impl;
    }

    static final GripperNode setConfig_aroundBody12(GripperNodeImpl impl, GripperNodeConfig config, JoinPoint joinPoint) {
        // Keeps the same state layout it received, so Closure11 can unpack the instance, config
        // and join point by index.
        Object[] state = new Object[] {impl, config, joinPoint};
        return (GripperNode) UncaughtExceptionAspect.aspectOf().aroundMethod(
                new GripperNodeImpl$AjcClosure11(state).linkClosureAndJoinPoint(69648));
    }

    static final GripperNode setConfig_aroundBody14(GripperNodeImpl impl, GripperNodeConfig config, JoinPoint joinPoint) {
        Object[] state = new Object[] {impl, config, joinPoint};
        // Undo/redo handling wraps the uncaught-exception layer, and both sit inside the
        // null-argument check.
        return (GripperNode) ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(
                new GripperNodeImpl$AjcClosure13(state).linkClosureAndJoinPoint(69648));
    }

    private static void ajc$preClinit() {
        // Runs from the static initializer, so every ajc$tjp field is set before any instance
        // method builds its JoinPoint.
        Factory factory = new Factory("GripperNodeImpl.java", GripperNodeImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createRealNode", "com.ur.polyscope.gripper.internal.GripperNodeImpl", "",
                "", "", "com.ur.polyscope.program.nodes.ProgramNode"), 55);
        // The modifier strings are hexadecimal java.lang.reflect.Modifier bits: 1 is public, and
        // 21 is public plus synchronized, which matches getConfig and setConfig.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "getConfig", "com.ur.polyscope.gripper.internal.GripperNodeImpl", "", "",
                "",
                "com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig"),
                69);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createGripActionConfigBuilder",
                "com.ur.polyscope.gripper.internal.GripperNodeImpl", "", "", "",
                "com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripActionConfigBuilder"),
                80);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createReleaseActionConfigBuilder",
                "com.ur.polyscope.gripper.internal.GripperNodeImpl", "", "", "",
                "com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.ReleaseActionConfigBuilder"),
                85);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getGripperDevice", "com.ur.polyscope.gripper.internal.GripperNodeImpl", "",
                "", "", "com.ur.urcap.api.domain.device.gripper.GripperDevice"), 90);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("21", "setConfig", "com.ur.polyscope.gripper.internal.GripperNodeImpl",
                "com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.configuration.GripperNodeConfig",
                "config", "", "com.ur.urcap.api.domain.program.nodes.contributable.device.gripper.GripperNode"), 96);
    }
}
