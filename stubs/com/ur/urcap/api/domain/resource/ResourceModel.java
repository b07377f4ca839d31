// Stand-in for the host (teach-pendant UI): API model of the robot's resources.
package com.ur.urcap.api.domain.resource;

/**
 * The robot's resources (such as its I/Os).
 */
public interface ResourceModel {
}
