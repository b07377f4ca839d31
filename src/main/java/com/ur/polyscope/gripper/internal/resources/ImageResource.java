package com.ur.polyscope.gripper.internal.resources;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The bundle's images: the default logo for contributions that set none, and the program node
 * icons. Each is loaded from a PNG next to this class.
 */
public final class ImageResource {

    private ImageResource() {
    }

    public static Icon defaultLogo() {
        return load("default_logo.png");
    }

    public static Icon gripperNodeDefined() {
        return load("gripper_node_defined.png");
    }

    public static Icon gripperNodeUndefined() {
        return load("gripper_node_undefined.png");
    }

    private static ImageIcon load(String fileName) {
        return new ImageIcon(ImageResource.class.getResource(fileName));
    }
}
