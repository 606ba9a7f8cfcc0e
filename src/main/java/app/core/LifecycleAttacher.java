/*
 * Registers an owner's saved-state provider under a key and observes a lifecycle until it is
 * destroyed. After ON_DESTROY it counts as detached, so attach may run again.
 */
package app.core;

public final class LifecycleAttacher implements SelectionListener, AutoCloseable {

    public final String key;
    public final SavedStateHolder owner;
    public boolean attached;

    public LifecycleAttacher(String key, SavedStateHolder owner) {
        this.key = key;
        this.owner = owner;
    }

    public final void attach(ChoreographerHost receiver, ShaderAttachment registry) {
        if (attached) {
            // A second attach while still attached only reaches this state check and registers
            // nothing.
            Preconditions.checkState("Already attached to lifecycleOwner");
        } else {
            attached = true;
            registry.addObserver(this);
            // The provider must be a StateSnapshotProvider, or this cast throws.
            StateSnapshotProvider save = (StateSnapshotProvider) owner.state.provider;
            receiver.register(key, save);
        }
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            // Clearing the flag before removing the observer lets a later attach register again.
            attached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {
    }
}
