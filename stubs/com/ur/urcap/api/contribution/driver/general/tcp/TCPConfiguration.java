// Stand-in for the host (teach-pendant UI): API TCP configuration of a driver.
package com.ur.urcap.api.contribution.driver.general.tcp;

/**
 * The tool center point configuration a driver (or one gripper of a multi-gripper) is given.
 */
public interface TCPConfiguration {

    /**
     * Sets the tool center point: the offset x, y, z (in metres) and the rotation vector rx, ry, rz
     * (in radians) from the tool flange.
     */
    void setTCP(double x, double y, double z, double rx, double ry, double rz);
}
