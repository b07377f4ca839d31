package com.ur.polyscope.gripper.internal.gripper.program.outcome.infrastructure;

import com.ur.polyscope.gripper.internal.gripper.program.ui.Style;
import com.ur.polyscope.gripper.resource.internal.TextResource;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * The outcome node card of the G5 teach pendant: a frameless card with wide margins.
 */
public class G5GripperActionPanel extends GripperActionPanel {

    private static final int MARGIN = 30;

    @Inject
    public G5GripperActionPanel(TextResource textResource, Style style) {
        super(textResource, style);
    }

    @Override
    protected Border createCardBorder() {
        return BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN);
    }
}
