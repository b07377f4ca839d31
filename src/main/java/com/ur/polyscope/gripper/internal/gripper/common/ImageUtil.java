package com.ur.polyscope.gripper.internal.gripper.common;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Scales icons to fit a box, keeping their aspect ratio.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /**
     * The result is as large as fits into width x height without distorting the icon, so one of
     * its sides equals the box's.
     */
    public static Icon getScaledIcon(Icon icon, int width, int height) {
        double scale = Math.min((double) width / icon.getIconWidth(), (double) height / icon.getIconHeight());
        int scaledWidth = Math.max(1, (int) Math.round(icon.getIconWidth() * scale));
        int scaledHeight = Math.max(1, (int) Math.round(icon.getIconHeight() * scale));
        return new ImageIcon(toImage(icon).getScaledInstance(scaledWidth, scaledHeight, Image.SCALE_SMOOTH));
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
