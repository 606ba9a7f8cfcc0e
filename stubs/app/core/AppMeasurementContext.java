package app.core;

/**
 * Stand-in for the analytics SDK's measurement core (an analytics service, not rebuilt): what the
 * app's measurement code reads from it that this build has types for, its log (settings, also
 * read as serviceSettings), its limits and whether measurement is switched off, and the check
 * that a component it hands out exists before it is used. Its session store, client component and
 * configuration are not part of this stand-in; nothing here sends anything.
 */
public final class AppMeasurementContext {
    public final ServiceSettings settings;
    public final ServiceSettings serviceSettings;
    public final LimitChecker limits;
    /** Whether measurement is switched off. */
    public boolean disabled;

    public AppMeasurementContext(ServiceSettings settings, LimitChecker limits) {
        this.settings = settings;
        this.serviceSettings = settings;
        this.limits = limits;
    }

    public boolean isDisabled() {
        return disabled;
    }

    /** Fails when the component is missing; the callers use it before each component. */
    public static void ensureCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // The same check under the names the other callers give it.

    public static void requireInitialized(Object component) {
        ensureCreated(component);
    }

    public static void checkInitialized(Object component) {
        ensureCreated(component);
    }

    public static void requireClient(Object component) {
        ensureCreated(component);
    }

    public static void waitUntilReady(Object component) {
        ensureCreated(component);
    }
}
