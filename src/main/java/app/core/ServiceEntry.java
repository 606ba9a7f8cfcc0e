package app.core;

/**
 * A service the app registers (the container binds DefaultServiceEntry as one; ServiceRegistry holds
 * them by key): the client and configuration a ServiceBinding is made with, and its state, which the
 * message bridge asks before it delivers (HomeLaunchCoroutine 21).
 */
public class ServiceEntry {
    public final Object client;
    public final Object config;
    public final State state = new State();

    public ServiceEntry(Object client, Object config) {
        this.client = client;
        this.config = config;
    }

    /** Whether the service runs: it is active from start() to stop(). */
    public static final class State {
        private volatile boolean active;

        public boolean isActive() {
            return active;
        }

        public void start() {
            active = true;
        }

        public void stop() {
            active = false;
        }
    }
}
