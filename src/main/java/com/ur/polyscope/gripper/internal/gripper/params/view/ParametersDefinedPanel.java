package com.ur.polyscope.gripper.internal.gripper.params.view;

import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.params.GripOnlyParam;
import com.ur.polyscope.gripper.internal.gripper.params.Operation;
import com.ur.polyscope.gripper.internal.gripper.params.ParamsDefinition;
import com.ur.polyscope.gripper.internal.gripper.params.SetParamProviders;
import com.ur.polyscope.gripper.internal.gripper.params.usecases.AdjustParameterValue;
import com.ur.polyscope.gripper.internal.gripper.program.GripperDataModel;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyProgramNodeContribution;
import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;
import com.ur.swing.FormBuilder;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The parameter fields of the gripper program node: one row per capability the gripper registered
 * (width and speed for both operations, force and vacuum for Grip only), each showing the node's
 * value with its unit and allowed range. An entered value within range goes to the node through
 * the matching SetParamProviders setter; any other entry is marked and left unset. Call buildUI
 * before initialize.
 */
public class ParametersDefinedPanel {

    private final TextResource textResource;
    private final Style style;
    private SetParamProviders setters;
    private JPanel panel;
    private JPanel fieldsPanel;
    private int rowCount;

    @Inject
    public ParametersDefinedPanel(TextResource textResource, Style style) {
        this.textResource = textResource;
        this.style = style;
    }

    /**
     * Only the setters are kept: each finds the node shown at the moment a value is set, and the
     * node's values and capabilities arrive through initialize.
     */
    public void buildUI(Provider<ProxyProgramNodeContribution> contributionProvider, SetParamProviders setters, GripperContext gripperContext, FormBuilder formBuilder) {
        this.setters = setters;

        JLabel title = new JLabel(textResource.parameters());
        title.setFont(style.getTitleFont());
        title.setAlignmentX(Component.LEFT_ALIGNMENT);

        fieldsPanel = new JPanel(new GridBagLayout());
        fieldsPanel.setOpaque(false);
        fieldsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(style.getVerticalSpacing(), 0, 0, 0));
        panel.add(title);
        panel.add(fieldsPanel);
        // Hidden until initialize finds a parameter to show.
        panel.setVisible(false);
        formBuilder.component(panel, FormBuilder.PanelConstraints.SPAN_COLUMNS).end();
    }

    /**
     * Rebuilds the rows for the operation and the capabilities of the node's gripper. An undefined
     * operation, or a gripper without capabilities, hides the panel.
     */
    public void initialize(Operation operation, GripperDataModel dataModel, ParamsDefinition paramsDefinition) {
        fieldsPanel.removeAll();
        rowCount = 0;
        if (operation.isDefined()) {
            if (paramsDefinition.isWidthDefined()) {
                addRow(paramsDefinition.getWidthParamDefinition(), dataModel.getWidth(), setters.getWidthParamSetter());
            }
            if (paramsDefinition.isSpeedDefined()) {
                addRow(paramsDefinition.getSpeedParamDefinition(), dataModel.getSpeed(), setters.getSpeedParamSetter());
            }
            // Force and vacuum act only while gripping.
            if (operation == Operation.GRIP && paramsDefinition.isForceDefined()) {
                addRow(paramsDefinition.getForceParamDefinition(), dataModel.getForce(), setters.getForceParamSetter());
            }
            if (operation == Operation.GRIP && paramsDefinition.isVacuumDefined()) {
                addRow(paramsDefinition.getVacuumParamDefinition(), dataModel.getVacuum(), setters.getVacuumParamSetter());
            }
        }
        panel.setVisible(rowCount > 0);
        fieldsPanel.revalidate();
        fieldsPanel.repaint();
    }

    private <T> void addRow(GripOnlyParam<T> param, T value, AdjustParameterValue<T> setter) {
        ParamField<T> field = new ParamField<T>(param, value, setter);

        JLabel name = new JLabel(param.getName());
        name.setFont(style.getTextFont());
        JLabel unitLabel = new JLabel(param.getUnitSymbol());
        unitLabel.setFont(style.getTextFont());
        JLabel range = new JLabel("(" + format(param, param.getMin()) + " - " + format(param, param.getMax()) + " " + param.getUnitSymbol() + ")");
        range.setFont(style.getTextFont());

        int gap = style.getHorizontalSpacing();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridy = rowCount;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.insets = new Insets(style.getVerticalSpacing() / 2, 0, 0, gap);
        constraints.gridx = 0;
        fieldsPanel.add(name, constraints);
        constraints.gridx = 1;
        fieldsPanel.add(field.textField, constraints);
        constraints.gridx = 2;
        fieldsPanel.add(unitLabel, constraints);
        constraints.gridx = 3;
        constraints.weightx = 1;
        fieldsPanel.add(range, constraints);
        rowCount++;
    }

    /**
     * One input field: commits on Enter and when it loses focus. A text left as (or put back to)
     * the shown value changes nothing; a number within the parameter's range is set on the node;
     * anything else is shown in the error color until corrected.
     */
    private final class ParamField<T> {
        private final GripOnlyParam<T> param;
        private final AdjustParameterValue<T> setter;
        private final JTextField textField;
        private final Color normalColor;
        private String shownText;
        /**
         * The color of the node's value: the error color when it lies outside the range.
         */
        private Color shownColor;

        ParamField(GripOnlyParam<T> param, T value, AdjustParameterValue<T> setter) {
            this.param = param;
            this.setter = setter;
            this.shownText = value == null ? "" : format(param, value);
            this.textField = new JTextField(shownText);
            textField.setFont(style.getTextFont());
            textField.setPreferredSize(style.getInputFieldSize());
            textField.setMinimumSize(style.getInputFieldSize());
            this.normalColor = textField.getForeground();
            // A stored value outside the range (the range may have changed since) is marked too.
            this.shownColor = value != null && !param.isInRange(value) ? style.getErrorColor() : normalColor;
            textField.setForeground(shownColor);
            textField.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    commit();
                }
            });
            textField.addFocusListener(new FocusAdapter() {
                @Override
                public void focusLost(FocusEvent e) {
                    commit();
                }
            });
        }

        private void commit() {
            String text = textField.getText().trim();
            if (text.equals(shownText)) {
                textField.setForeground(shownColor);
                return;
            }
            T value = parse(text);
            if (value == null || !param.isInRange(value)) {
                textField.setForeground(style.getErrorColor());
                return;
            }
            setter.setValue(value);
            shownText = format(param, value);
            shownColor = normalColor;
            textField.setText(shownText);
            textField.setForeground(normalColor);
        }

        /**
         * Accepts a point or a comma as decimal separator; null for anything that is not a number.
         */
        private T parse(String text) {
            try {
                double amount = Double.parseDouble(text.replace(',', '.'));
                if (Double.isNaN(amount) || Double.isInfinite(amount)) {
                    return null;
                }
                return param.valueOf(amount);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * The value in the parameter's unit with at most two decimals, always with a point, e.g. "12.5".
     */
    private static <T> String format(GripOnlyParam<T> param, T value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(param.amountOf(value));
    }
}
