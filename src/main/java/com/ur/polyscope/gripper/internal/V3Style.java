package com.ur.polyscope.gripper.internal;

import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

/**
 * Style of the G3 teach pendant and the fallback for any generation other than G5: smaller fonts,
 * fields and buttons and tighter gaps than V5Style.
 */
public class V3Style implements Style {

    private static final Font TITLE_FONT = new Font(Font.SANS_SERIF, Font.BOLD, 14);
    private static final Font TEXT_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    private static final Color ERROR_COLOR = new Color(0xCC, 0x00, 0x00);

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
        return 10;
    }

    @Override
    public int getHorizontalSpacing() {
        return 8;
    }

    @Override
    public Dimension getInputFieldSize() {
        return new Dimension(150, 28);
    }

    @Override
    public Dimension getButtonSize() {
        return new Dimension(120, 32);
    }
}
