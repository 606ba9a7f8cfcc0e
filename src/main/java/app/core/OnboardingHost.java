package app.core;

/**
 * What the onboarding's disclosure step works with (DependencyFactory 5): the disclosure state, the
 * store it reads and the scope it runs in; the onboarding controller's disclosure observer takes them
 * as host, refresh and registry.
 */
public final class OnboardingHost {
    public final DisclosureState host;
    public final OnboardingStore refresh;
    public final CoroutineScope registry;

    public OnboardingHost(DisclosureState host, OnboardingStore refresh, CoroutineScope registry) {
        this.host = host;
        this.refresh = refresh;
        this.registry = registry;
    }
}
