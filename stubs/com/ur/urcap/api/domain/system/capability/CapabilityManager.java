// Stand-in for the host (teach-pendant UI): API capabilities of the robot system.
package com.ur.urcap.api.domain.system.capability;

/**
 * Tells what the robot system is capable of.
 */
public interface CapabilityManager {
}
