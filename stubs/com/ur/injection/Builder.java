// Stand-in for the host (teach-pendant UI): the lookup side of the host's injector.
package com.ur.injection;

/**
 * Handed to {@link ServicesBinder#load(Builder)} once the injector is built.
 */
public interface Builder {

    /** The injector's instance of the type. */
    <T> T get(Class<T> type);
}
