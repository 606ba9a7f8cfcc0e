package app.core;

/** Hands out the remote configuration to the components that read its state. */
public class AppComponentHolder {
    public final RemoteConfig component;

    public AppComponentHolder(RemoteConfig component) {
        this.component = component;
    }

    public RemoteConfig getComponent() {
        return component;
    }
}
