// Stand-in for the host (teach-pendant UI): a value that may be absent.
package com.ur.util;

import java.util.NoSuchElementException;

/**
 * Holds one value or none.
 */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<Object>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    /** Holds the value; a null value gives an empty optional. */
    public static <T> Optional<T> of(T value) {
        return value == null ? Optional.<T>empty() : new Optional<T>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    /** The value; throws NoSuchElementException when there is none. */
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }
}
