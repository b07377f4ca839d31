package com.ur.polyscope.gripper.internal.gripper;

/**
 * Base of the services registered on behalf of a contribution. It keeps the contribution class, so
 * the host resolves the service to that class rather than to the proxy's own class.
 */
public abstract class AbstractProxiedService {

    private final Class<?> proxiedClass;

    protected AbstractProxiedService(Class<?> proxiedClass) {
        this.proxiedClass = proxiedClass;
    }

    public Class<?> getProxiedClass() {
        return proxiedClass;
    }
}
