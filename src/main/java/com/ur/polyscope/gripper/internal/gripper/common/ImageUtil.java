package com.ur.polyscope.gripper.internal.gripper.common;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Scales icons to a given size.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * The icon, an ImageIcon like every logo (a contribution's or the default one), scaled to
     * exactly width x height.
     */
    public static Icon getScaledIcon(Icon icon, int width, int height) {
        return new ImageIcon(((ImageIcon) icon).getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }
}
