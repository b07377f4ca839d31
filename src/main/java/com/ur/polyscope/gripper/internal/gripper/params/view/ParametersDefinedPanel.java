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
import com.ur.polyscope.valueobjects.Force;
import com.ur.polyscope.valueobjects.Length;
import com.ur.polyscope.valueobjects.Pressure;
import com.ur.polyscope.valueobjects.Speed;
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

    private static final DisplayUnit<Length> MILLIMETRE = new DisplayUnit<Length>("mm") {
        @Override
        double amountOf(Length value) {
            return value.getAs(com.ur.urcap.api.domain.value.simple.Length.Unit.MM);
        }

        @Override
        Length valueOf(double amount) {
            return Length.from(amount, com.ur.urcap.api.domain.value.simple.Length.Unit.MM);
        }
    };

    private static final DisplayUnit<Force> NEWTON = new DisplayUnit<Force>("N") {
        @Override
        double amountOf(Force value) {
            return value.getAs(com.ur.urcap.api.domain.value.simple.Force.Unit.N);
        }

        @Override
        Force valueOf(double amount) {
            return Force.from(amount, com.ur.urcap.api.domain.value.simple.Force.Unit.N);
        }
    };

    private static final DisplayUnit<Speed> MILLIMETRE_PER_SECOND = new DisplayUnit<Speed>("mm/s") {
        @Override
        double amountOf(Speed value) {
            return value.getAs(com.ur.urcap.api.domain.value.simple.Speed.Unit.MM_S);
        }

        @Override
        Speed valueOf(double amount) {
            return Speed.from(amount, com.ur.urcap.api.domain.value.simple.Speed.Unit.MM_S);
        }
    };

    private static final DisplayUnit<Pressure> KILOPASCAL = new DisplayUnit<Pressure>("kPa") {
        @Override
        double amountOf(Pressure value) {
            return value.getAs(com.ur.urcap.api.domain.value.simple.Pressure.Unit.KPA);
        }

        @Override
        Pressure valueOf(double amount) {
            return Pressure.from(amount, com.ur.urcap.api.domain.value.simple.Pressure.Unit.KPA);
        }
    };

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
                addRow(paramsDefinition.getWidthParamDefinition(), dataModel.getWidth(), MILLIMETRE, setters.getWidthParamSetter());
            }
            if (paramsDefinition.isSpeedDefined()) {
                addRow(paramsDefinition.getSpeedParamDefinition(), dataModel.getSpeed(), MILLIMETRE_PER_SECOND, setters.getSpeedParamSetter());
            }
            // Force and vacuum act only while gripping.
            if (operation == Operation.GRIP && paramsDefinition.isForceDefined()) {
                addRow(paramsDefinition.getForceParamDefinition(), dataModel.getForce(), NEWTON, setters.getForceParamSetter());
            }
            if (operation == Operation.GRIP && paramsDefinition.isVacuumDefined()) {
                addRow(paramsDefinition.getVacuumParamDefinition(), dataModel.getVacuum(), KILOPASCAL, setters.getVacuumParamSetter());
            }
        }
        panel.setVisible(rowCount > 0);
        fieldsPanel.revalidate();
        fieldsPanel.repaint();
    }

    private <T> void addRow(GripOnlyParam<T> param, T value, DisplayUnit<T> unit, AdjustParameterValue<T> setter) {
        ParamField<T> field = new ParamField<T>(param, value, unit, setter);

        JLabel name = new JLabel(param.getName());
        name.setFont(style.getTextFont());
        JLabel unitLabel = new JLabel(unit.symbol);
        unitLabel.setFont(style.getTextFont());
        JLabel range = new JLabel("(" + unit.format(param.getMin()) + " - " + unit.format(param.getMax()) + " " + unit.symbol + ")");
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
     * One input field: commits on Enter and when it loses focus. A text left as shown changes
     * nothing; a number within the parameter's range is set on the node; anything else is shown
     * in the error color until corrected.
     */
    private final class ParamField<T> {
        private final GripOnlyParam<T> param;
        private final DisplayUnit<T> unit;
        private final AdjustParameterValue<T> setter;
        private final JTextField textField;
        private final Color normalColor;
        private String shownText;

        ParamField(GripOnlyParam<T> param, T value, DisplayUnit<T> unit, AdjustParameterValue<T> setter) {
            this.param = param;
            this.unit = unit;
            this.setter = setter;
            this.shownText = value == null ? "" : unit.format(value);
            this.textField = new JTextField(shownText);
            textField.setFont(style.getTextFont());
            textField.setPreferredSize(style.getInputFieldSize());
            textField.setMinimumSize(style.getInputFieldSize());
            this.normalColor = textField.getForeground();
            // A stored value outside the range (the range may have changed since) is marked too.
            if (value != null && !param.isInRange(value)) {
                textField.setForeground(style.getErrorColor());
            }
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
                return;
            }
            T value = parse(text);
            if (value == null || !param.isInRange(value)) {
                textField.setForeground(style.getErrorColor());
                return;
            }
            setter.setValue(value);
            shownText = unit.format(value);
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
                return unit.valueOf(amount);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * The unit a kind of value is shown and entered in.
     */
    private abstract static class DisplayUnit<T> {
        private final String symbol;

        DisplayUnit(String symbol) {
            this.symbol = symbol;
        }

        abstract double amountOf(T value);

        abstract T valueOf(double amount);

        /**
         * At most two decimals, always with a point, e.g. "12.5".
         */
        String format(T value) {
            return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(amountOf(value));
        }
    }
}
