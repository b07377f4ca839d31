// Stand-in for the host (teach-pendant UI): a TCP of a driver, holding what the driver sets.
package host;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;

/**
 * A tool center point of a driver contribution. It holds the pose the driver sets (none until
 * then).
 */
public class TCPConfigurationImpl implements TCPConfiguration {

    private double[] pose;

    @Override
    public synchronized void setTCP(double x, double y, double z, double rx, double ry, double rz) {
        pose = new double[]{x, y, z, rx, ry, rz};
    }

    /** The pose x, y, z (m), rx, ry, rz (rad) last set, null when none was set. */
    public synchronized double[] getTCP() {
        return pose == null ? null : pose.clone();
    }
}
