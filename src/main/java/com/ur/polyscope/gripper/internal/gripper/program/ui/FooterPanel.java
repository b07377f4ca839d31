/*
 * Builds and refreshes the lower part of the gripper node form. buildUI creates the checkbox, two
 * warning labels and the payload view and adds them to the FormBuilder. initialize then fills them
 * from the current contribution for a given operation. User edits go back through the stored
 * provider: toggling detection runs a SetOperationAction, and payload edits are recorded with the
 * undo manager. The initializing flag stops initialize's own payload update from being recorded as
 * an edit.
 */
package com.ur.polyscope.gripper.internal.gripper.program.ui;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.application.ViewComponent;
import com.ur.polyscope.gripper.internal.gripper.operations.SetOperationAction;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyProgramNodeContribution;
import com.ur.polyscope.gripper.internal.gripper.toolbar.PayloadFieldBuilder;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.polyscope.installation.urcap.proxy.Defined;
import com.ur.swing.FormBuilder;
import com.ur.urcap.api.domain.undoredo.UndoableChanges;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * The bottom of the gripper program node view: the detection toggle (shown where the operation
 * supports detection), the warnings for an undefined installation and a disabled gripper, and the
 * payload of the action. Call buildUI before initialize.
 */
public class FooterPanel {

    /**
     * Set as component names, so the checkbox and payload view can be looked up by name.
     */
    public static final String DETECTION_CHECKBOX_NAME = "feedbackDetection";
    public static final String PAYLOAD_NAME = "payload.program";

    private final TextResource textResource;
    private final Style style;
    private final PayloadFieldBuilder payloadFieldBuilder;
    /**
     * A provider is kept, not a contribution, so every handler and every initialize call reads the
     * contribution current at that moment.
     */
    private Provider<ProxyProgramNodeContribution> contributionProvider;
    private String gripperTitle;
    private Defined backendDefined;
    private JCheckBox detectionCheckBox;
    private JLabel undefinedWarning;
    private JLabel multiGripperWarning;
    private JLabel payloadLabel;
    private ViewComponent payloadView;
    /**
     * Set while initialize shows the node's payload, so showing it is not taken for an edit.
     */
    private boolean initializing;

    @Inject
    public FooterPanel(TextResource textResource, Style style, PayloadFieldBuilder payloadFieldBuilder) {
        this.textResource = textResource;
        this.style = style;
        this.payloadFieldBuilder = payloadFieldBuilder;
    }

    /**
     * The provider is asked at each use, so the panel always works on the contribution the view
     * shows at that moment.
     */
    public void buildUI(Provider<ProxyProgramNodeContribution> contributionProvider, String gripperTitle, Defined backendDefined, FormBuilder formBuilder) {
        this.contributionProvider = contributionProvider;
        this.gripperTitle = gripperTitle;
        this.backendDefined = backendDefined;

        // The checkbox starts empty; initialize sets its text, its visibility and its state.
        detectionCheckBox = new JCheckBox();
        detectionCheckBox.setName(DETECTION_CHECKBOX_NAME);
        detectionCheckBox.setFont(style.getTextFont());
        detectionCheckBox.setOpaque(false);
        detectionCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The handler passes the checkbox's new state, read after the click has already
                // flipped it.
                onDetectionToggled(detectionCheckBox.isSelected());
            }
        });

        // Both warnings start hidden, with no text, until initialize decides on them.
        undefinedWarning = createWarning();
        multiGripperWarning = createWarning();

        payloadLabel = new JLabel(textResource.payload());
        payloadLabel.setFont(style.getTitleFont());
        payloadView = payloadFieldBuilder.createPayloadView();
        payloadView.asComponent().setName(PAYLOAD_NAME);
        // The view's modify listener is the only route by which a payload edit reaches the
        // contribution.
        payloadView.setModifyListener(new ViewComponent.ModifyListener() {
            @Override
            public void onModified(DomainComponent domainComponent) {
                if (!initializing) {
                    onPayloadModified(domainComponent);
                }
            }
        });

        // Rows are added in the order checkbox, undefined warning, disabled-gripper warning,
        // payload label and payload view. The payload view spans five columns and the other rows
        // span all columns.
        formBuilder.component(detectionCheckBox, FormBuilder.PanelConstraints.SPAN_COLUMNS).end()
                .component(undefinedWarning, FormBuilder.PanelConstraints.SPAN_COLUMNS).end()
                .component(multiGripperWarning, FormBuilder.PanelConstraints.SPAN_COLUMNS).end()
                .label(payloadLabel, FormBuilder.PanelConstraints.SPAN_COLUMNS).end()
                .component(payloadView.asComponent(), FormBuilder.PanelConstraints.SPAN_5_COLUMNS).end();
    }

    private JLabel createWarning() {
        JLabel warning = new JLabel();
        warning.setFont(style.getTextFont());
        warning.setForeground(style.getErrorColor());
        warning.setVisible(false);
        return warning;
    }

    /**
     * Turning detection on adds the outcome nodes, turning it off removes them (asking first when
     * they hold nodes), as one undoable step. The view then shows what the node really has.
     */
    private void onDetectionToggled(boolean enabled) {
        ProxyProgramNodeContribution contribution = contributionProvider.get();
        // The contribution's current operation is passed back in together with the new detection
        // flag.
        new SetOperationAction(contribution, contribution.getOperation(), enabled).executeAsOneStep();
    }

    private void onPayloadModified(final DomainComponent payload) {
        final ProxyProgramNodeContribution contribution = contributionProvider.get();
        // Recording the change through the undo manager makes the payload edit undoable. The
        // contribution captured at the time of the edit is the one changed.
        contribution.getUndoRedoManager().recordChanges(new UndoableChanges() {
            @Override
            public void executeChanges() {
                contribution.setPayloadDomainComponent(payload);
            }
        });
    }

    public void initialize(Operation operation) {
        ProxyProgramNodeContribution contribution = contributionProvider.get();

        boolean detectionSupported = contribution.isFeedbackDetectionSupported(operation);
        // When detection is not supported the checkbox is only hidden, and its text and state stay
        // as they were.
        detectionCheckBox.setVisible(detectionSupported);
        if (detectionSupported) {
            detectionCheckBox.setText(operation == Operation.GRIP ? textResource.handleGripDetection() : textResource.handleReleaseDetection());
            // setSelected does not fire an ActionEvent, so mirroring the contribution here does
            // not call onDetectionToggled.
            detectionCheckBox.setSelected(contribution.isFeedbackDetectionEnabled());
        }

        // The text is set even while the warning is hidden, so it is ready if the label is shown.
        showWarning(undefinedWarning, !backendDefined.isDefined(), textResource.undefinedWarning(gripperTitle));
        Gripper gripper = contribution.getSelectedGripper();
        // The warning needs a multi-gripper with a selected gripper that is disabled. A null
        // selection shows no warning.
        boolean gripperDisabled = contribution.isMultiGripper() && gripper != null && !gripper.isEnabled();
        // getName is called only when gripperDisabled is true, which already means the gripper is
        // not null; otherwise the text is empty.
        showWarning(multiGripperWarning, gripperDisabled, gripperDisabled ? textResource.multiGripperWarning(gripper.getName()) : "");

        // The payload belongs to an action, so it shows only once the operation is chosen.
        boolean payloadShown = operation.isDefined();
        payloadLabel.setVisible(payloadShown);
        payloadView.asComponent().setVisible(payloadShown);
        // When the payload is hidden, the view keeps whatever domain it had before.
        if (payloadShown) {
            initializing = true;
            try {
                payloadView.setDomain(contribution.getPayloadDomainComponent());
            } finally {
                initializing = false;
            }
        }
    }

    /**
     * The text is set first and the label is then shown or hidden.
     */
    private static void showWarning(JLabel warning, boolean shown, String text) {
        warning.setText(text);
        warning.setVisible(shown);
    }
}
