// Stand-in for the host (teach-pendant UI): tells which URCap class a service stands for.
package com.ur.polyscope.urcaps.nodeservices;

import com.ur.polyscope.gripper.internal.gripper.AbstractProxiedService;

/**
 * The host keys contributed services by class: a proxy service stands for the contribution class
 * it was made for, any other service for its own class.
 */
public final class URCapClassResolver {

    private URCapClassResolver() {
    }

    public static Class<?> getURCapClass(Object service) {
        if (service instanceof AbstractProxiedService) {
            return ((AbstractProxiedService) service).getProxiedClass();
        }
        return service.getClass();
    }
}
