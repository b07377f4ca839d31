// Stand-in for the host (teach-pendant UI): reads a saved data model value back from XML.
package com.ur.polyscope.urcaps.domain;

import com.ur.polyscope.persistence.PersistReader;

/**
 * Extension point for reading {@link com.ur.polyscope.persistence.XmlSerializable} values back: a
 * parser tells whether it reads an element, and then gives the key and the value saved in it.
 */
public interface ValueParser<T> {

    boolean canRead(String nodeName);

    /** The data model key the value was saved under. */
    String readKey(PersistReader reader);

    T readValue(PersistReader reader);
}
