/*
 * Builds the gripper toolbar panel: a title, a gripper selector shown only for multi-gripper
 * setups, and two rows that pair a payload editor with a Grip or Release button, split by a
 * separator. Calls must run in order: init supplies the GripperContext and ToolbarActions, buildUI
 * creates the widgets from them, and initialize refills the selector and sets which buttons are
 * enabled. Payload edits are written back into the shared GripperContext, and each edit
 * re-evaluates the buttons. Button clicks and gripper selections are passed on to ToolbarActions.
 */
package com.ur.polyscope.gripper.internal.gripper.toolbar;

import com.ur.polyscope.application.DomainComponent;
import com.ur.polyscope.application.ViewComponent;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.swing.AbstractActionDefinition;
import com.ur.swing.ActionDefinition;
import com.ur.swing.ComboBox;
import com.ur.swing.FormBuilder;
import com.ur.swing.URFontFactory;
import com.ur.swing.ViewContext;
import com.ur.swing.WidgetFactory;
import com.ur.swing.g5.G5LookAndFeel;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;
import com.ur.util.swing.HTML;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.inject.Inject;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ToolbarView {

    /**
     * Fixed names: the two button names go into each action's "InternalName" value, and the two
     * payload names are set on the payload editor components.
     */
    public static final String PERFORM_GRIP_ACTION_TOOLBAR = "performGripAction.toolbar";
    public static final String PERFORM_RELEASE_ACTION_TOOLBAR = "performReleaseAction.toolbar";
    public static final String GRIP_PAYLOAD_TOOLBAR = "gripPayload.toolbar";
    public static final String RELEASE_PAYLOAD_TOOLBAR = "releasePayload.toolbar";

    private final ViewContext viewContext;
    private final PayloadFieldBuilder payloadFieldBuilder;
    private final TextResource textResource;
    /**
     * Set by init and read by buildUI and initialize, so it is null until init runs.
     */
    private GripperContext gripperContext;
    private ToolbarActions actions;
    /**
     * Created only in createGripperSection for a multi-gripper context, so it stays null for a
     * single gripper or before buildUI.
     */
    private ToolbarGripperComboBoxModel gripperComboBoxModel;
    /**
     * Both buttons are created in buildUI; initializeButtons does nothing while they are still
     * null.
     */
    private JButton gripAction;
    private JButton releaseAction;

    @Inject
    public ToolbarView(ViewContext viewContext, PayloadFieldBuilder payloadFieldBuilder) {
        this.viewContext = viewContext;
        this.payloadFieldBuilder = payloadFieldBuilder;
        // The text resource is looked up once here and shared by the labels and both button
        // actions.
        this.textResource = viewContext.getTextResource(TextResource.class);
    }

    /**
     * Must be called before buildUI and initialize, which dereference both values without null
     * checks.
     */
    public void init(GripperContext gripperContext, ToolbarActions actions) {
        this.gripperContext = gripperContext;
        this.actions = actions;
    }

    /**
     * The buttons are created first because each createActionSection call places one. The sections
     * are added to the form top to bottom in the order they appear here.
     */
    public void buildUI(JPanel panel, String title) {
        WidgetFactory widgetFactory = viewContext.createWidgetFactory();
        FormBuilder formBuilder = viewContext.createFormBuilder();

        gripAction = widgetFactory.createButton(new PerformGripAction(textResource, actions));
        releaseAction = widgetFactory.createButton(new PerformReleaseAction(textResource, actions));

        createTitleSection(formBuilder, title);

        createGripperSection(formBuilder, widgetFactory);

        // The payload editor is built as an argument, so its listener and initial payload are in
        // place before the row is laid out.
        createActionSection(formBuilder, gripAction, createPayloadSection(GRIP_PAYLOAD_TOOLBAR, new GripListener()));
        createSeparator(widgetFactory, formBuilder);
        createActionSection(formBuilder, releaseAction, createPayloadSection(RELEASE_PAYLOAD_TOOLBAR, new ReleaseListener()));
        formBuilder.setOnPanel(panel);
    }

    private void createTitleSection(FormBuilder formBuilder, String title) {
        // Closes any open row, centres the bold large title across seven columns, then ends two
        // rows to leave a gap below it.
        formBuilder.end()
                .label(new Title(title, viewContext.getFontFactory()), FormBuilder.PanelConstraints.CENTER, FormBuilder.PanelConstraints.SPAN_7_COLUMNS)
                .end(2);
    }

    private void createGripperSection(FormBuilder formBuilder, WidgetFactory widgetFactory) {
        // A single gripper gets no selector, and gripperComboBoxModel stays null.
        if (!gripperContext.isMultiGripper()) {
            return;
        }

        JLabel gripperComboBoxLabel = widgetFactory.createLabel(HTML.fontBold(textResource.gripper()));
        ComboBox gripperComboBox = widgetFactory.createComboBox();
        gripperComboBoxModel = new ToolbarGripperComboBoxModel(gripperContext);
        gripperComboBox.setModel(gripperComboBoxModel);
        // Selecting an item forwards the chosen gripper to ToolbarActions; GripperItemListener
        // reads the selection back from the combo box.
        gripperComboBox.addItemListener(new GripperItemListener(gripperComboBox, actions));

        // Label and combo box each get their own row, both indented by a two-column spacer.
        formBuilder
                .spacer(2)
                .component(gripperComboBoxLabel, FormBuilder.PanelConstraints.SPAN_5_COLUMNS)
                .end()
                .spacer(2)
                .component(gripperComboBox, FormBuilder.PanelConstraints.SPAN_3_COLUMNS).end(2);
    }

    /**
     * Wraps a fresh payload view as a Swing component, gives it the name passed in, attaches the
     * listener, and then loads the initial payload from payloadFieldBuilder.
     */
    private JComponent createPayloadSection(String name, ViewComponent.ModifyListener modifyListener) {
        ViewComponent payloadView = payloadFieldBuilder.createPayloadView();
        JComponent result = payloadView.asComponent();
        result.setName(name);
        payloadView.setModifyListener(modifyListener);
        payloadView.setDomain(payloadFieldBuilder.initialPayload());
        return result;
    }

    /**
     * The payload editor takes five columns and two rows. The button goes on the next row,
     * indented two columns and three columns wide.
     */
    private void createActionSection(FormBuilder formBuilder, JButton action, JComponent payload) {
        formBuilder
                .spacer(2)
                .component(payload, FormBuilder.PanelConstraints.SPAN_5_COLUMNS, FormBuilder.PanelConstraints.SPAN_2_ROWS).end(2)
                .end()
                .spacer(2)
                .component(action, FormBuilder.PanelConstraints.SPAN_3_COLUMNS, FormBuilder.PanelConstraints.BUTTON_ROW).end();
    }


    private void createSeparator(WidgetFactory widgetFactory, FormBuilder formBuilder) {
        // The separator spans every column between the grip and release rows.
        formBuilder.end().component(widgetFactory.createSeparator(G5LookAndFeel.BETWEEN_CARD_COLOR), FormBuilder.PanelConstraints.SPAN_COLUMNS);
        formBuilder.end();
    }


    /**
     * For a multi-gripper context this needs buildUI first, because gripperComboBoxModel is only
     * created there.
     */
    public void initialize() {
        initializeMultiGripperComboBox();
        initializeButtons();
    }

    private void initializeButtons() {
        // Lets initialize or a payload edit run before buildUI without touching the buttons.
        if (gripAction == null || releaseAction == null) {
            return;
        }

        boolean isValidGripperSelected = isValidGripperSelected();
        boolean isValidGripPayloadSelected = isGripPayloadValueValid();
        boolean isValidReleasePayloadSelected = isReleasePayloadValueValid();

        // Each button needs a valid gripper and its own defined payload. For example, a
        // multi-gripper with no enabled grippers disables both, whatever the payloads hold.
        gripAction.setEnabled(isValidGripperSelected && isValidGripPayloadSelected);
        releaseAction.setEnabled(isValidGripperSelected && isValidReleasePayloadSelected);
    }

    private boolean isGripPayloadValueValid() {
        DomainComponent gripPayload = gripperContext.getGripPayload();
        return gripPayload != null && gripPayload.isDefined();
    }
    private boolean isReleasePayloadValueValid() {
        DomainComponent releasePayload = gripperContext.getReleasePayload();
        return releasePayload != null && releasePayload.isDefined();
    }

    private boolean isValidGripperSelected() {
        // A single gripper counts as selected. A multi-gripper is valid only while at least one
        // gripper is enabled.
        if (!gripperContext.isMultiGripper()) {
            return true;
        } else {
            return !gripperContext.getGrippersEnabled().isEmpty();
        }
    }

    private void initializeMultiGripperComboBox() {
        if (gripperContext.isMultiGripper()) {
            // Rebuilds the selector entries around the gripper currently held by ToolbarActions.
            gripperComboBoxModel.reloadElements(actions.getGripper());
        }
    }

    /**
     * Stores the edited grip payload in the shared context, then re-checks both buttons, because
     * validity is read back from the context.
     */
    private final class GripListener implements ViewComponent.ModifyListener {
        @Override
        public void onModified(DomainComponent domainComponent) {
            gripperContext.setGripPayload(domainComponent);
            initializeButtons();
        }
    }

    private final class ReleaseListener implements ViewComponent.ModifyListener {
        @Override
        public void onModified(DomainComponent domainComponent) {
            gripperContext.setReleasePayload(domainComponent);
            initializeButtons();
        }
    }

    /**
     * The button's label comes from the grip text. It is marked as a secondary function, and a
     * click only calls onGripButton.
     */
    private static final class PerformGripAction extends AbstractActionDefinition{

        private final ToolbarActions actions;

        public PerformGripAction(TextResource textResource, ToolbarActions actions){
            this.actions = actions;
            putValue(NAME, textResource.grip());
            putValue("InternalName", PERFORM_GRIP_ACTION_TOOLBAR);
            putValue("Function", ActionDefinition.Function.SECONDARY);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            actions.onGripButton();
        }
    }

    private static final class PerformReleaseAction extends AbstractActionDefinition {

        private final ToolbarActions actions;

        public PerformReleaseAction(TextResource textResource, ToolbarActions actions){
            this.actions = actions;
            putValue(NAME, textResource.release());
            putValue("InternalName", PERFORM_RELEASE_ACTION_TOOLBAR);
            putValue("Function", ActionDefinition.Function.SECONDARY);
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            actions.onReleaseButton();
        }
    }

    /**
     * A label showing the title in a bold, large relative font.
     */
    private static final class Title extends JLabel{
        public Title(String title, URFontFactory fontFactory){
            setText(title);
            setFont(fontFactory.getRelativeFont(URFontFactory.Style.BOLD, URFontFactory.Size.LARGE));
        }
    }

    private static class GripperItemListener implements ItemListener {
        private final ToolbarActions toolbarActions;
        private JComboBox gripperComboBox;

        public GripperItemListener(JComboBox gripperComboBox, ToolbarActions toolbarActions) {
            this.gripperComboBox = gripperComboBox;
            this.toolbarActions = toolbarActions;
        }

        @Override
        public void itemStateChanged(ItemEvent e) {
            // Combo boxes also fire DESELECTED for the previous item; ignoring it means one call
            // per selection change.
            if (e.getStateChange() != ItemEvent.SELECTED) {
                return;
            }

            Object selectedItem = gripperComboBox.getSelectedItem();
            // Any selection that is not a Gripper, including null, is forwarded as null.
            Gripper selectedGripper = selectedItem instanceof Gripper ? (Gripper) selectedItem : null;
            toolbarActions.onGripperSelected(selectedGripper);
        }
    }
}
