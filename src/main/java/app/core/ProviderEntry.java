package app.core;

/** What an onboarding variant runs: its step body (factory) and the body it falls back to (or null). */
public final class ProviderEntry {
    public final Object factory;
    public final Object fallback;

    public ProviderEntry(Object factory, Object fallback) {
        this.factory = factory;
        this.fallback = fallback;
    }
}
