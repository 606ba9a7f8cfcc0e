package app.core;

import java.util.Map;

/**
 * One onboarding experiment's providers: the variant-to-ProviderEntry bindings and the two
 * coroutine bodies shared by its variants (null for none). The same shape is one state of a state
 * machine's definition (ServiceFactory's consent and theme machines): what runs on entering and on
 * leaving it, and its transitions by event (StateDefinition names the same thing).
 */
public final class ComponentFactory2 {
    public final Object first;
    public final Object second;
    public final Map bindings;

    public ComponentFactory2(Object first, Object second, Map bindings) {
        this.first = first;
        this.second = second;
        this.bindings = bindings;
    }
}
