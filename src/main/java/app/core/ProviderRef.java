package app.core;

/**
 * Collects one onboarding variant's two coroutine bodies before they go into a ProviderEntry: the
 * one that runs the step (factory) and the one it falls back to (null for none).
 */
public final class ProviderRef {
    public Object factory;
    public Object fallback;
}
