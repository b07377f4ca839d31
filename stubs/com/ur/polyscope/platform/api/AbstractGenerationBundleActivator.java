// Stand-in for the host (teach-pendant UI): base of bundle activators that depend on the generation.
package com.ur.polyscope.platform.api;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Reads the host's generation when the bundle starts: the system property
 * {@value #GENERATION_PROPERTY} ("G3" or "G5"), default G5. Subclasses call
 * {@code super.start(context)} before {@link #getGeneration()}.
 */
public abstract class AbstractGenerationBundleActivator implements BundleActivator {

    public static final String GENERATION_PROPERTY = "host.generation";

    private GenerationService.Generation generation;

    @Override
    public void start(BundleContext context) {
        generation = GenerationService.Generation.valueOf(
                System.getProperty(GENERATION_PROPERTY, GenerationService.Generation.G5.name()).trim());
    }

    /** The generation read by the last start; null before start. */
    public GenerationService.Generation getGeneration() {
        return generation;
    }
}
