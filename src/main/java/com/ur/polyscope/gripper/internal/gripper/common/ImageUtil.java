package com.ur.polyscope.gripper.internal.gripper.common;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Scales icons to a given size.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * The icon scaled to exactly width x height.
     */
    public static Icon getScaledIcon(Icon icon, int width, int height) {
        return new ImageIcon(toImage(icon).getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }

    private static Image toImage(Icon icon) {
        if (icon instanceof ImageIcon) {
            return ((ImageIcon) icon).getImage();
        }
        // Other icons are painted into an image first.
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        icon.paintIcon(null, graphics, 0, 0);
        graphics.dispose();
        return image;
    }
}
