package com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure;

import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;

import java.awt.Color;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * The outcome node card of the G3 teach pendant: a card framed by a line with narrow margins.
 */
public class G3GripperActionPanel extends GripperActionPanel {

    private static final int MARGIN = 10;

    @Inject
    public G3GripperActionPanel(TextResource textResource, Style style) {
        super(textResource, style);
    }

    @Override
    protected Border createCardBorder() {
        return BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
                BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
    }
}
