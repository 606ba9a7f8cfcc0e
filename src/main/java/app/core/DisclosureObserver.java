/*
 * Links a disclosure state to the onboarding controller: building the observer registers it as a
 * listener on that state, and each refresh from the state sets one flag on the controller.
 */
package app.core;

public final class DisclosureObserver implements DisclosureListener {
    public final DisclosureState host;
    public final DisclosureSource source;
    public final kotlinx.coroutines.CoroutineScope registry;
    public final OnboardingController callbacks;

    public DisclosureObserver(DisclosureState state, DisclosureSource view, kotlinx.coroutines.CoroutineScope scope, OnboardingController callbacks) {
        this.host = state;
        this.source = view;
        this.registry = scope;
        this.callbacks = callbacks;
        // Registration happens here in the constructor, so simply creating an observer subscribes
        // it.
        state.getListeners().add(this);
    }

    @Override
    public final void refresh() {
        this.callbacks.setFlag(true, 2097152L);
    }
}
