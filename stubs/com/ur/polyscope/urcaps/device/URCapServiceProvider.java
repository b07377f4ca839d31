// Stand-in for the host (teach-pendant UI): looks up the services contributed by URCaps.
package com.ur.polyscope.urcaps.device;

import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.domain.URCapInfo;

/**
 * Answers, for a contributed class (as resolved by
 * {@link com.ur.polyscope.urcaps.nodeservices.URCapClassResolver}), the URCap that owns it and its
 * program node service.
 */
public interface URCapServiceProvider {

    /** The information of the bundle that registered the service of the class. */
    URCapInfo getURCapInfo(Class<?> serviceClass);

    /** The program node service registered for the class, or null when there is none. */
    URCapProgramNodeService getProgramNodeService(Class<?> serviceClass);
}
