package app.core;

/** The provider manager's dependencies, as the DI container builds them (ServiceFactory 6). */
public final class ProviderManager {
    public final ActionDispatcher7 actionDispatcher7;
    public final ProviderConfig providerConfig;

    public ProviderManager(ActionDispatcher7 actionDispatcher7, ProviderConfig providerConfig) {
        this.actionDispatcher7 = actionDispatcher7;
        this.providerConfig = providerConfig;
    }
}
