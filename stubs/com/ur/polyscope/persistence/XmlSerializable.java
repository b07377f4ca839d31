// Stand-in for the host (teach-pendant UI): a value that writes itself into saved XML.
package com.ur.polyscope.persistence;

/**
 * A value that saves itself as an XML element; a bound
 * {@link com.ur.polyscope.urcaps.domain.ValueParser} reads the element back.
 */
public interface XmlSerializable {

    /** Writes one element for the value, carrying the data model key it is stored under. */
    void write(PersistWriter writer, String key);
}
