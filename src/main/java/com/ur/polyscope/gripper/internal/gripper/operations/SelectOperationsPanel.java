package com.ur.polyscope.gripper.internal.gripper.operations;

import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyProgramNodeContribution;
import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.swing.FormBuilder;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * The Grip/Release choice of the gripper program node: a heading and two toggle buttons of which
 * at most one is selected (none while the node's operation is undefined). Call buildUI before
 * initialize.
 */
public class SelectOperationsPanel {

    private final TextResource textResource;
    private final Style style;
    private Provider<ProxyProgramNodeContribution> contributionProvider;
    private ButtonGroup buttonGroup;
    private JToggleButton gripButton;
    private JToggleButton releaseButton;
    /**
     * The operation the node had at the last initialize; the buttons always show this one.
     */
    private Operation operation = Operation.UNDEFINED;

    @Inject
    public SelectOperationsPanel(TextResource textResource, Style style) {
        this.textResource = textResource;
        this.style = style;
    }

    /**
     * The provider is asked on every click, so a click changes whichever contribution the view
     * shows at that moment.
     */
    public void buildUI(Provider<ProxyProgramNodeContribution> contributionProvider, FormBuilder formBuilder) {
        this.contributionProvider = contributionProvider;

        JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(style.getVerticalSpacing(), 0, 0, 0));

        JLabel title = new JLabel(textResource.selectAction());
        title.setFont(style.getTitleFont());
        title.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        panel.add(title);

        gripButton = createButton(textResource.grip(), Operation.GRIP);
        releaseButton = createButton(textResource.release(), Operation.RELEASE);
        buttonGroup = new ButtonGroup();
        buttonGroup.add(gripButton);
        buttonGroup.add(releaseButton);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, style.getHorizontalSpacing(), style.getVerticalSpacing() / 2));
        buttons.setOpaque(false);
        buttons.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        buttons.add(gripButton);
        buttons.add(releaseButton);
        panel.add(buttons);

        formBuilder.component(panel, FormBuilder.PanelConstraints.SPAN_COLUMNS).end();
    }

    private JToggleButton createButton(String text, final Operation buttonOperation) {
        JToggleButton button = new JToggleButton(text);
        button.setFont(style.getTextFont());
        button.setPreferredSize(style.getButtonSize());
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                onOperationSelected(buttonOperation);
            }
        });
        return button;
    }

    /**
     * Clicking the operation already set changes nothing. Otherwise SetOperationAction changes the
     * node as one undoable step (it may ask the user first and keep the old operation) and the
     * view is initialized again from the node, so the buttons and the other panels show the
     * operation the node really has.
     */
    private void onOperationSelected(Operation selected) {
        if (selected == operation) {
            showOperation();
            return;
        }
        new SetOperationAction(contributionProvider.get(), selected).executeAsOneStep();
    }

    public void initialize(Operation operation) {
        this.operation = operation;
        showOperation();
    }

    private void showOperation() {
        switch (operation) {
            case GRIP:
                gripButton.setSelected(true);
                break;
            case RELEASE:
                releaseButton.setSelected(true);
                break;
            default:
                buttonGroup.clearSelection();
                break;
        }
    }

    /**
     * The operation the buttons show, i.e. the node's operation at the last initialize.
     */
    public Operation getSelectedOperation() {
        return operation;
    }
}
