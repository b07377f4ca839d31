// Stand-in for the host (teach-pendant UI): creates the program nodes of URCap services.
package host;

import com.ur.polyscope.program.nodes.RealProgramNodeProvider;
import com.ur.polyscope.program.nodes.URCapProgramNodeFactory;
import com.ur.polyscope.program.nodes.URCapProgramNodeProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps a node provider per service class; a class without one gets the real node.
 */
@Singleton
public class URCapProgramNodeFactoryImpl implements URCapProgramNodeFactory {

    private final Map<Class<?>, URCapProgramNodeProvider> providers = new HashMap<Class<?>, URCapProgramNodeProvider>();
    private final RealProgramNodeProvider realProgramNodeProvider;

    @Inject
    public URCapProgramNodeFactoryImpl(RealProgramNodeProvider realProgramNodeProvider) {
        this.realProgramNodeProvider = realProgramNodeProvider;
    }

    @Override
    public synchronized void addProgramNodeProvider(URCapProgramNodeProvider provider, Class<?> serviceClass) {
        providers.put(serviceClass, provider);
    }

    @Override
    public Object createProgramNode(Class<?> serviceClass) {
        URCapProgramNodeProvider provider;
        synchronized (this) {
            provider = providers.get(serviceClass);
        }
        return provider != null ? provider.get(serviceClass) : realProgramNodeProvider.get(serviceClass);
    }
}
