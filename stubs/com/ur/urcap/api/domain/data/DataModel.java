// Stand-in for the host (teach-pendant UI): API key-value store of a node.
package com.ur.urcap.api.domain.data;

import java.util.Set;

/**
 * A node's persistent key-value store. Every method but getKeys takes the key first.
 */
public interface DataModel {

    Set<String> getKeys();

    boolean isSet(String key);

    void set(String key, String value);

    String get(String key, String defaultValue);

    void set(String key, boolean value);

    boolean get(String key, boolean defaultValue);

    void set(String key, double value);

    double get(String key, double defaultValue);
}
