/*
 * Builds the Swing card that the command view shows for a selected outcome node. createCard picks
 * the texts by whether the parent's operation is GRIP and stacks them vertically. For a
 * TimeoutNode it adds an editor row and a hidden error label. Both Enter and focus loss route
 * through commitTimeout, which parses the text, checks it with TimeoutNode.isInRange, writes it to
 * the node only when accepted, and then rewrites the field from the node. Subclasses supply only
 * the card's border.
 */
package com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure;

import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.OutcomeNode;
import com.ur.polyscope.gripper.internal.gripper.program.outcome.TimeoutNode;
import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * The card shown for a selected outcome node. The detected card explains the node; the timeout
 * card also edits the timeout in seconds, taking only values within the allowed range. The
 * binder binds the subclass of the running generation, which gives the card its frame.
 */
public abstract class GripperActionPanel {

    /**
     * Set as component names, so the timeout field and its error label can be looked up by name.
     */
    public static final String TIMEOUT_FIELD_NAME = "timeoutSeconds";
    public static final String TIMEOUT_ERROR_NAME = "timeoutError";

    private final TextResource textResource;
    private final Style style;

    protected GripperActionPanel(TextResource textResource, Style style) {
        this.textResource = textResource;
        this.style = style;
    }

    /**
     * The frame around the card's content.
     */
    protected abstract Border createCardBorder();

    public JComponent createCard(OutcomeNode node) {
        // Only Operation.GRIP selects the grip texts; RELEASE and any other operation get the
        // release texts.
        boolean grip = node.getOutcomeParent().getOperation() == Operation.GRIP;
        JPanel card = new JPanel();
        // The vertical BoxLayout stacks title, descriptions and editor rows. Each child sets
        // LEFT_ALIGNMENT so that they share one left edge.
        card.setLayout(new BoxLayout(card, BoxLayout.Y_AXIS));
        card.setBorder(createCardBorder());
        // Any outcome node that is not a TimeoutNode gets the detected card: a title, two
        // descriptions and no editor.
        if (node instanceof TimeoutNode) {
            card.add(createTitle(grip ? textResource.gripTimeoutCardTitle() : textResource.releaseTimeoutCardTitle()));
            card.add(createText(grip ? textResource.timeoutCardDescription() : textResource.timeoutCardDescriptionForRelease()));
            addTimeoutEditor(card, (TimeoutNode) node);
        } else {
            card.add(createTitle(grip ? textResource.gripDetected() : textResource.releaseDetected()));
            card.add(createText(grip ? textResource.gripDetectedDescription() : textResource.releaseDetectedDescription()));
            card.add(createText(grip ? textResource.gripDetectedAddActionDescription() : textResource.releaseDetectedAddActionDescription()));
        }
        return card;
    }

    private JLabel createTitle(String text) {
        JLabel title = new JLabel(text);
        title.setFont(style.getTitleFont());
        title.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        // Bottom padding of one vertical spacing keeps the title apart from the row below it.
        title.setBorder(BorderFactory.createEmptyBorder(0, 0, style.getVerticalSpacing(), 0));
        return title;
    }

    private JLabel createText(String text) {
        // HTML lets a long description wrap.
        JLabel label = new JLabel("<html>" + text + "</html>");
        label.setFont(style.getTextFont());
        label.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, style.getVerticalSpacing(), 0));
        return label;
    }

    /**
     * A value is taken on Enter and when the field loses the focus. A value that is no number or
     * out of range is rejected: the node keeps its timeout, the field shows it again and the range
     * message appears.
     */
    private void addTimeoutEditor(JPanel card, final TimeoutNode node) {
        // The range comes from the constants as Java prints doubles, so the label ends in "(0.1 -
        // 60.0)".
        JLabel label = new JLabel(textResource.timeoutInSeconds() + " (" + TimeoutNode.MIN_SECONDS + " - " + TimeoutNode.MAX_SECONDS + ")");
        label.setFont(style.getTextFont());

        // The field starts with the node's current timeout, for example "2.0" for a default node.
        final JTextField field = new JTextField(String.valueOf(node.getSeconds()));
        field.setName(TIMEOUT_FIELD_NAME);
        field.setFont(style.getTextFont());
        field.setPreferredSize(style.getInputFieldSize());

        final JLabel error = new JLabel(textResource.timeoutWithinRange());
        error.setName(TIMEOUT_ERROR_NAME);
        error.setFont(style.getTextFont());
        error.setForeground(style.getErrorColor());
        error.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        // Hidden until a commit is rejected.
        error.setVisible(false);

        // Enter commits, and the later focus loss commits again. The second pass reparses the text
        // the first one wrote back, so it changes nothing.
        field.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                commitTimeout(node, field, error);
            }
        });
        field.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                commitTimeout(node, field, error);
            }
        });

        // Label and field sit side by side with the style's horizontal gap. The row is not opaque,
        // so the card's background shows through.
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, style.getHorizontalSpacing(), 0));
        row.setOpaque(false);
        row.setAlignmentX(JComponent.LEFT_ALIGNMENT);
        row.add(label);
        row.add(field);
        card.add(row);
        card.add(error);
    }

    private void commitTimeout(TimeoutNode node, JTextField field, JLabel error) {
        double seconds;
        try {
            // Trimming lets surrounding blanks pass: " 5 " gives 5.0. parseDouble also takes forms
            // such as "1e1", which gives 10.0 and is accepted.
            seconds = Double.parseDouble(field.getText().trim());
        } catch (NumberFormatException e) {
            // NaN fails both comparisons in isInRange, so text that is not a number is rejected on
            // the same path as an out-of-range value.
            seconds = Double.NaN;
        }
        // For example, "0.05" and "75" are rejected, while "1.5" is accepted. "NaN" and "Infinity"
        // parse but fail the range check.
        boolean accepted = TimeoutNode.isInRange(seconds);
        if (accepted) {
            node.setSeconds(seconds);
        }
        // The field is always refreshed from the node. An accepted "1.50" shows as "1.5", and a
        // rejected entry is replaced by the previous timeout.
        field.setText(String.valueOf(node.getSeconds()));
        // The error stays visible until the next accepted value hides it.
        error.setVisible(!accepted);
    }
}
