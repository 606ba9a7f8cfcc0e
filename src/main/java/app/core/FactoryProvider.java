package app.core;

/**
 * One factory of a DI module (Koin's FactoryInstanceFactory), as ModuleRegistry files its kind-2 binding: each
 * request builds a new instance by the binding's definition.
 */
public final class FactoryProvider extends ProviderRegistration {
    public FactoryProvider(ProviderBinding binding) {
        super(binding, 0);
    }
}
