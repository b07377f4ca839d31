// Stand-in for the host (teach-pendant UI): lets an Enumeration be used in a for-each loop.
package com.ur.util;

import java.util.Enumeration;
import java.util.Iterator;

/**
 * An Iterable over an Enumeration. The enumeration can be walked only once, so every iterator
 * continues where the previous one stopped.
 */
public class IterableEnumerationWrapper<T> implements Iterable<T> {

    private final Enumeration<T> enumeration;

    public IterableEnumerationWrapper(Enumeration<T> enumeration) {
        this.enumeration = enumeration;
    }

    @Override
    public Iterator<T> iterator() {
        return enumeration.asIterator();
    }
}
