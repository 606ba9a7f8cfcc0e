package app.core;

/** A service component with its log; checkInitialized fails on a host whose log was never set up (CurveType.verifyState). */
public class ServiceHost {
    public final ComponentLogger logger;

    public ServiceHost(ComponentLogger logger) {
        this.logger = logger;
    }

    public static void checkInitialized(ComponentLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
