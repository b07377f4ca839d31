// Stand-in for the host (teach-pendant UI): the lookup side of the host's injector, over Guice.
package host;

import com.google.inject.Injector;
import com.ur.injection.Builder;

/**
 * Gives the injector's instances.
 */
public class GuiceBuilder implements Builder {

    private final Injector injector;

    public GuiceBuilder(Injector injector) {
        this.injector = injector;
    }

    @Override
    public <T> T get(Class<T> type) {
        return injector.getInstance(type);
    }
}
