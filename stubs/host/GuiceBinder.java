// Stand-in for the host (teach-pendant UI): the binding side of the host's injector, over Guice.
package host;

import com.google.inject.multibindings.Multibinder;
import com.ur.injection.Binder;

/**
 * Turns a bundle's bindings into Guice bindings: a class binding, an addition to an extension
 * point's set, a request for static injection.
 */
public class GuiceBinder implements Binder {

    private final com.google.inject.Binder binder;

    public GuiceBinder(com.google.inject.Binder binder) {
        this.binder = binder;
    }

    @Override
    public <T> void bindClass(Class<T> type, Class<? extends T> implementation) {
        binder.bind(type).to(implementation);
    }

    @Override
    public <T> void bindToExtensionPoint(Class<T> extensionPoint, Class<? extends T> implementation) {
        Multibinder.newSetBinder(binder, extensionPoint).addBinding().to(implementation);
    }

    @Override
    public void requestStaticBinding(Class<?> type) {
        binder.requestStaticInjection(type);
    }
}
