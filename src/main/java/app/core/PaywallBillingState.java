package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The billing side as the onboarding paywall step reads it (SuspendBlock 27, through OnboardingPaywallController.analytics):
 * the result of its last load (state: a FailureResult when it failed, which shows the paywall as loading) and the
 * listeners of the paywall's view states (billing), to which the step connects the controller.
 */
public final class PaywallBillingState {
    /** The last load's result; null before one. */
    public volatile Object state;
    public final Listeners billing = new Listeners();

    /** Who hears the paywall's view states, in the order they connected. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<ViewStateListener> listeners = new CopyOnWriteArrayList<>();

        public void connect(ViewStateListener listener) {
            listeners.addIfAbsent(listener);
        }
    }
}
