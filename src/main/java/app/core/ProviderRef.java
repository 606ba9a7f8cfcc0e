package app.core;

/**
 * Collects one onboarding variant's two coroutine bodies before they go into a ProviderEntry: the
 * one that runs the step (factory) and the one it falls back to (null for none). A state machine's
 * transition is the same pair (ServiceFactory, CaseLambda): its action and its side effect.
 */
public final class ProviderRef {
    public Object factory;
    public Object fallback;
}
