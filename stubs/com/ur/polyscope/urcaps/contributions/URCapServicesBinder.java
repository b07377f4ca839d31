// Stand-in for the host (teach-pendant UI): a bundle's URCap API bindings for the host's injector.
package com.ur.polyscope.urcaps.contributions;

import com.ur.injection.Binder;
import com.ur.injection.Builder;

/**
 * Registered as an OSGi service by a bundle that implements URCap API types. The host calls
 * {@link #bind(Binder)} while it builds its injector, then {@link #load(Builder)} once it exists.
 */
public interface URCapServicesBinder {

    void bind(Binder binder);

    void load(Builder builder);
}
