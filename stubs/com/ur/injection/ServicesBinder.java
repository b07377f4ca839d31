// Stand-in for the host (teach-pendant UI): a bundle's contribution to the host's injector.
package com.ur.injection;

/**
 * Registered as an OSGi service by a bundle. The host calls {@link #bind(Binder)} while it builds
 * its injector, then {@link #load(Builder)} once the injector exists.
 */
public interface ServicesBinder {

    void bind(Binder binder);

    void load(Builder builder);
}
