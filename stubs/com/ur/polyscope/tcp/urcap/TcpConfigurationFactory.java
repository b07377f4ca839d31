// Stand-in for the host (teach-pendant UI): creates TCP configurations for drivers.
package com.ur.polyscope.tcp.urcap;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;

/**
 * Creates the TCP configuration a driver (and each gripper of a multi-gripper) sets its tool
 * center point through.
 */
public interface TcpConfigurationFactory {

    /**
     * @param contributionClass the driver contribution's class, which owns the TCP
     * @param name              the TCP name (empty: the driver's own TCP)
     */
    TCPConfiguration createTCPConfiguration(Class<?> contributionClass, String name);
}
