// Stand-in for the host (teach-pendant UI): a part that must finish a reset of its data model.
package com.ur.polyscope.installation.urcap.proxy;

/**
 * Implemented by installation parts that keep state derived from a data model. After the host
 * resets (e.g. reloads) the data model it asks {@link #isFinalizeRequired()} and then calls
 * {@link #finalizeDataModelReset()} so the part catches up with the new contents.
 */
public interface DataModelResetable {

    void finalizeDataModelReset();

    boolean isFinalizeRequired();
}
