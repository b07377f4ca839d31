/*
 * Registers the gripper module's internal services with the injection binder: list cell renderers,
 * a text resource, an outcome tree renderer and resolve view, conversion strategies, insertion and
 * removal rules, and a value parser, plus static binding requests for several classes. The robot
 * generation given at construction chooses the Style and GripperActionPanel implementations. load
 * uses the Builder to pass RobotInitializationService to Actions through a static setter.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.Actions;
import com.ur.polyscope.gripper.internal.gripper.params.Controller;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyProgramNodeContribution;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.G3GripperActionPanel;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.G5GripperActionPanel;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.GripperActionPanel;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.OutcomeResolveView;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.OutcomeTreeRenderer;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.SuccessNodeConversionStrategy;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure.TimeoutNodeConversionStrategy;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.rules.OnlyOutcomeNodesUnderOutcomeParent;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.rules.OutcomeNodeInsertionRule;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.rules.OutcomeNodesCannotBeRemoved;
import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.polyscope.gripper.resource.internal.impl.TextResourceImpl;
import com.ur.polyscope.initializerobot.RobotInitializationService;
import com.ur.polyscope.platform.api.GenerationService;
import com.ur.polyscope.program.commandview.ProgramTreeNodeRenderer;
import com.ur.polyscope.program.commandview.ResolveView;
import com.ur.polyscope.program.nodes.rules.ProgramNodeInsertionRule;
import com.ur.polyscope.program.nodes.rules.ProgramNodeRemovalRule;
import com.ur.polyscope.program.persist.ProgramComponentConversionStrategy;
import com.ur.polyscope.urcaps.domain.ValueParser;
import com.ur.swing.renderers.ElementCellRenderer;

public class ServiceBinderImpl implements ServicesBinder  {

    /**
     * Read only in bind, where it selects the style and action panel.
     */
    private GenerationService.Generation generation;

    ServiceBinderImpl(GenerationService.Generation generation) {
        this.generation = generation;
    }

    @Override
    public void bind(Binder binder) {
        // Both renderers join the same extension point; MultiGripperCellRenderer accepts only
        // GripperImpl elements.
        binder.bindToExtensionPoint(ElementCellRenderer.class, GripperCellRenderer.class);
        binder.bindToExtensionPoint(ElementCellRenderer.class, MultiGripperCellRenderer.class);

        binder.bindClass(TextResource.class, TextResourceImpl.class);
        binder.requestStaticBinding(Controller.class);
        binder.requestStaticBinding(GripperContext.class);

        // Outcome-specific implementations are added to shared extension points, next to whatever
        // else is registered there.
        binder.bindToExtensionPoint(ProgramTreeNodeRenderer.class, OutcomeTreeRenderer.class);
        binder.bindToExtensionPoint(ResolveView.class, OutcomeResolveView.class);
        // Two conversion strategies share this extension point, one for timeout nodes and one for
        // success nodes.
        binder.bindToExtensionPoint(ProgramComponentConversionStrategy.class, TimeoutNodeConversionStrategy.class);
        binder.bindToExtensionPoint(ProgramComponentConversionStrategy.class, SuccessNodeConversionStrategy.class);

        // Only G5 gets V5Style and G5GripperActionPanel; every other value, including null, takes
        // the V3Style and G3GripperActionPanel branch.
        if (generation == GenerationService.Generation.G5) {
            binder.bindClass(Style.class, V5Style.class);
            binder.bindClass(GripperActionPanel.class, G5GripperActionPanel.class);
        } else {
            binder.bindClass(Style.class, V3Style.class);
            binder.bindClass(GripperActionPanel.class, G3GripperActionPanel.class);
        }

        binder.requestStaticBinding(ProxyProgramNodeContribution.class);

        binder.bindToExtensionPoint(ValueParser.class, GripperDeviceParser.class);

        // Two insertion rules are registered at this extension point, and one removal rule sits
        // between them.
        binder.bindToExtensionPoint(ProgramNodeInsertionRule.class, OnlyOutcomeNodesUnderOutcomeParent.class);
        binder.bindToExtensionPoint(ProgramNodeRemovalRule.class, OutcomeNodesCannotBeRemoved.class);

        binder.bindToExtensionPoint(ProgramNodeInsertionRule.class, OutcomeNodeInsertionRule.class);
    }

    @Override
    public void load(Builder builder) {
        // Actions receives the service through a static setter, so code in Actions that uses it
        // depends on load having run.
        Actions.setRobotInitializationService(builder.get(RobotInitializationService.class));
    }
}
