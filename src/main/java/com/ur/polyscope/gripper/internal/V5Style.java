/*
 * Supplies fixed G5 look values through the Style interface, and every getter returns a constant
 * with no state or setup.
 */
package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Style of the G5 teach pendant: a touch screen, so larger fonts, taller fields and buttons and
 * wider gaps than V3Style.
 */
public class V5Style implements Style {

    /**
     * The fonts and the color are created once, and every call returns the same instances.
     */
    private static final Font TITLE_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 18);
    private static final Font TEXT_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 16);
    private static final Color ERROR_COLOR = new Color(0xD0, 0x1F, 0x1F);

    @Override
    public Font getTitleFont() {
        return TITLE_FONT;
    }

    @Override
    public Font getTextFont() {
        return TEXT_FONT;
    }

    @Override
    public Color getErrorColor() {
        return ERROR_COLOR;
    }

    @Override
    public int getVerticalSpacing() {
        // The gap is 16 here against 10 in V3Style, and the horizontal gap is 12 against 8.
        return 16;
    }

    @Override
    public int getHorizontalSpacing() {
        return 12;
    }

    @Override
    public Dimension getInputFieldSize() {
        // A new Dimension is built on each call because Dimension is mutable, so a caller that
        // resizes the returned object cannot change what later callers get.
        return new Dimension(200, 40);
    }

    @Override
    public Dimension getButtonSize() {
        return new Dimension(160, 48);
    }
}
