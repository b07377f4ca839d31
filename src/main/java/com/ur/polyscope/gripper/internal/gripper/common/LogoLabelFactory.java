package com.ur.polyscope.gripper.internal.gripper.common;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Makes the contribution logos shown in the node views.
 */
public final class LogoLabelFactory {

    private LogoLabelFactory() {
    }

    /**
     * The logo scaled to width x height.
     */
    public static Icon createScaledLogo(ImageIcon logo, int width, int height) {
        return ImageUtil.getScaledIcon(logo, width, height);
    }
}
