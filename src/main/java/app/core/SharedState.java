package app.core;

/** The shared state that ComponentFactory 0 builds; it holds nothing of its own. */
public final class SharedState {
    public SharedState() {
    }
}
