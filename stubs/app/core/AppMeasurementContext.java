package app.core;

/**
 * Stand-in for the analytics SDK's measurement core (an analytics service, not rebuilt): what the
 * app's measurement code reads from it that this build has types for: its log (settings, also
 * read as serviceSettings), its limits, its client component, the app it measures, whether
 * measurement is switched off, and the check that a component it hands out exists before it is
 * used, its work queue (sessionStore) and its configuration (config, also read as configStore),
 * which fetches nothing, so every flag keeps its default. Nothing here sends anything.
 */
public final class AppMeasurementContext {
    public final ServiceSettings settings;
    public final ServiceSettings serviceSettings;
    public final LimitChecker limits;
    public final ClientComponent clientComponent = new ClientComponent();
    private final AppInfo appInfo;
    public final SessionStore sessionStore = new SessionStore();
    public final MeasurementConfig config = new MeasurementConfig();
    public final MeasurementConfig configStore = config;
    /** Whether measurement is switched off. */
    public boolean disabled;

    public AppMeasurementContext(ServiceSettings settings, LimitChecker limits, String appId) {
        this.settings = settings;
        this.serviceSettings = settings;
        this.limits = limits;
        this.appInfo = new AppInfo(appId);
    }

    public boolean isDisabled() {
        return disabled;
    }

    /** The app being measured. */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    /** The id of the app being measured, as the logs name it. */
    public static final class AppInfo {
        private final String appId;

        public AppInfo(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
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
