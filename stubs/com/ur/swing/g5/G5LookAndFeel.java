// Stand-in for the host (teach-pendant UI): colours of the G5 look and feel.
package com.ur.swing.g5;

import java.awt.Color;

/**
 * Colours of the G5 look and feel.
 */
public final class G5LookAndFeel {

    /** Colour of the separator between two cards of a panel. */
    public static final Color BETWEEN_CARD_COLOR = new Color(0xC8, 0xC8, 0xC8);

    private G5LookAndFeel() {
    }
}
