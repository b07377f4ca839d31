// Stand-in for the host (teach-pendant UI): what a view needs from the host to build itself.
package com.ur.swing;

import com.google.inject.Injector;

import javax.inject.Inject;

/**
 * Gives views their texts, widget and form builders and fonts. Made by the host's injector, which
 * also serves the text resources.
 */
public class ViewContext {

    @Inject
    private Injector injector;

    private final URFontFactory fontFactory = new URFontFactory();

    /** The text resource bound to the type in the host's injector. */
    public <T> T getTextResource(Class<T> type) {
        return injector.getInstance(type);
    }

    public WidgetFactory createWidgetFactory() {
        return new WidgetFactory();
    }

    /** A new, empty form. */
    public FormBuilder createFormBuilder() {
        return new FormBuilder();
    }

    public URFontFactory getFontFactory() {
        return fontFactory;
    }
}
