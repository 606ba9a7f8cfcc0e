package app.core;

import java.util.Map;

/** The onboarding providers handed to the collector: each experiment (Filter) with its ComponentFactory2. */
public final class ProviderSet {
    public final Map components;

    public ProviderSet(Map components) {
        this.components = components;
    }
}
