// Stand-in for the host (teach-pendant UI): the installation's TCPs, one per driver and name.
package host;

import com.ur.polyscope.tcp.urcap.TcpConfigurationFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one TCP per contribution class and name: asking again for the same one gives the TCP made
 * first, so a driver configured again sets the same TCP.
 */
public class TcpConfigurationFactoryImpl implements TcpConfigurationFactory {

    private final Map<String, TCPConfigurationImpl> configurations = new LinkedHashMap<String, TCPConfigurationImpl>();

    @Override
    public synchronized TCPConfigurationImpl createTCPConfiguration(Class<?> contributionClass, String name) {
        String key = contributionClass.getName() + "/" + name;
        TCPConfigurationImpl configuration = configurations.get(key);
        if (configuration == null) {
            configuration = new TCPConfigurationImpl(contributionClass, name);
            configurations.put(key, configuration);
        }
        return configuration;
    }

    /** Every TCP made so far, in the order they were first asked for. */
    public synchronized List<TCPConfigurationImpl> getTCPConfigurations() {
        return new ArrayList<TCPConfigurationImpl>(configurations.values());
    }
}
