// Stand-in for the host (teach-pendant UI): API error for a device that is not installed.
package com.ur.urcap.api.domain.device;

/**
 * Unchecked; thrown when a device is used whose plug-in is not installed.
 */
public class UnresolvedDeviceException extends RuntimeException {

    public UnresolvedDeviceException(String message) {
        super(message);
    }
}
