// Stand-in for the host (teach-pendant UI): a TCP of a driver, holding what the driver sets.
package host;

import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;

import java.util.Arrays;

/**
 * A named tool center point of a driver contribution. It holds the pose the driver sets (none
 * until then).
 */
public class TCPConfigurationImpl implements TCPConfiguration {

    private final Class<?> contributionClass;
    private final String name;
    private double[] pose;

    public TCPConfigurationImpl(Class<?> contributionClass, String name) {
        this.contributionClass = contributionClass;
        this.name = name;
    }

    @Override
    public synchronized void setTCP(double x, double y, double z, double rx, double ry, double rz) {
        pose = new double[]{x, y, z, rx, ry, rz};
    }

    public Class<?> getContributionClass() {
        return contributionClass;
    }

    public String getName() {
        return name;
    }

    /** The pose x, y, z (m), rx, ry, rz (rad) last set, null when none was set. */
    public synchronized double[] getTCP() {
        return pose == null ? null : pose.clone();
    }

    @Override
    public String toString() {
        return contributionClass.getSimpleName() + (name.isEmpty() ? "" : "/" + name) + ": "
                + (pose == null ? "no TCP" : Arrays.toString(pose));
    }
}
