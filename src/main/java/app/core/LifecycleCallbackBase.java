package app.core;

/** A callback kept in a CallbackRegistry; onReset clears what it holds. */
public abstract class LifecycleCallbackBase {
    public final CallbackRegistry registry;

    public LifecycleCallbackBase(CallbackRegistry registry) {
        this.registry = registry;
    }

    public void onReset() {
    }
}
