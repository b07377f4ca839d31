// Stand-in for the host (teach-pendant UI): the installation's TCPs, one per driver and name.
package host;

import com.ur.polyscope.tcp.urcap.TcpConfigurationFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one TCP per contribution class and name: asking again for the same one gives the TCP made
 * first, so a driver configured again sets the same TCP.
 */
public class TcpConfigurationFactoryImpl implements TcpConfigurationFactory {

    private final Map<String, TCPConfigurationImpl> configurations = new HashMap<String, TCPConfigurationImpl>();

    @Override
    public synchronized TCPConfigurationImpl createTCPConfiguration(Class<?> contributionClass, String name) {
        return configurations.computeIfAbsent(contributionClass.getName() + "/" + name, key -> new TCPConfigurationImpl());
    }
}
