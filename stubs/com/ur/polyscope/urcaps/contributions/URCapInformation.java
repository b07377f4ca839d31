// Stand-in for the host (teach-pendant UI): the information of a URCap, read from a header map.
package com.ur.polyscope.urcaps.contributions;

import com.ur.urcap.api.domain.URCapInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * URCap information kept as a map: "name", "Bundle-SymbolicName" and "vendor".
 */
public class URCapInformation implements URCapInfo {

    public static final String NAME = "name";
    public static final String SYMBOLIC_NAME = "Bundle-SymbolicName";
    public static final String VENDOR = "vendor";

    private final Map<String, String> information;

    public URCapInformation(Map<String, String> information) {
        this.information = new HashMap<String, String>(information);
    }

    @Override
    public String getName() {
        return information.get(NAME);
    }

    @Override
    public String getSymbolicName() {
        return information.get(SYMBOLIC_NAME);
    }

    @Override
    public String getVendor() {
        return information.get(VENDOR);
    }
}
