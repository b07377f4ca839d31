// Stand-in for the host (teach-pendant UI): builds HTML texts for Swing labels.
package com.ur.util.swing;

/**
 * HTML snippets that Swing components render.
 */
public final class HTML {

    private HTML() {
    }

    /** The text in bold, as an HTML label text; the text is escaped. */
    public static String fontBold(String text) {
        return "<html><b>" + escape(text) + "</b></html>";
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
