package app.core;

import java.util.Map;

/**
 * The onboarding providers handed to the collector: each experiment (Filter) with its ComponentFactory2. The same
 * shape is a state machine's definition, its states by key (MachineDefinition names the same thing).
 */
public final class ProviderSet {
    public final Map components;

    public ProviderSet(Map components) {
        this.components = components;
    }
}
