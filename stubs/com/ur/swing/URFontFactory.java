// Stand-in for the host (teach-pendant UI): fonts relative to the host's base font.
package com.ur.swing;

import java.awt.Font;

import javax.swing.UIManager;

/**
 * Derives fonts from the look and feel's label font.
 */
public class URFontFactory {

    public Font getRelativeFont(Style style, Size size) {
        Font base = UIManager.getFont("Label.font");
        if (base == null) {
            base = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
        }
        return base.deriveFont(style.awtStyle, base.getSize2D() * size.scale);
    }

    public enum Style {
        BOLD(Font.BOLD);

        private final int awtStyle;

        Style(int awtStyle) {
            this.awtStyle = awtStyle;
        }
    }

    public enum Size {
        LARGE(1.5f);

        private final float scale;

        Size(float scale) {
            this.scale = scale;
        }
    }
}
