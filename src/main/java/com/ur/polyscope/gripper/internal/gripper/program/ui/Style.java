package com.ur.polyscope.gripper.internal.gripper.program.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * The look of the gripper program node panels for the running generation: fonts, colors, sizes
 * and spacing. ServiceBinderImpl binds V5Style for G5 and V3Style for every other generation, and
 * the panels get it injected.
 */
public interface Style {

    /**
     * Font of section headings such as "Select action" or "Parameters".
     */
    Font getTitleFont();

    /**
     * Font of labels, input fields and buttons.
     */
    Font getTextFont();

    /**
     * Text color that marks a value the node cannot use: a value out of range, an unresolved
     * gripper.
     */
    Color getErrorColor();

    /**
     * Gap in pixels between two rows of a panel.
     */
    int getVerticalSpacing();

    /**
     * Gap in pixels between a label and its field, and between buttons in one row.
     */
    int getHorizontalSpacing();

    /**
     * Preferred size of a value input field and of the gripper combo box.
     */
    Dimension getInputFieldSize();

    /**
     * Preferred size of the operation and test buttons.
     */
    Dimension getButtonSize();
}
