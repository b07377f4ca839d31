// Stand-in for the host (teach-pendant UI): the binding side of the host's injector.
package com.ur.injection;

/**
 * Handed to {@link ServicesBinder#bind(Binder)}: a bundle declares here how the host's injector
 * builds its types.
 */
public interface Binder {

    /** Binds the type to the implementation that the injector builds for it. */
    <T> void bindClass(Class<T> type, Class<? extends T> implementation);

    /** Adds the implementation to the set of contributions bound to the extension point. */
    <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation);

    /** Asks the injector to fill the static injection points of the class. */
    void requestStaticBinding(Class<?> type);
}
