package app.core;

/** Files a single's binding in a module (Koin's single), as ModuleRegistry declares its bindings. */
public final class DefinitionIndexer {
    private DefinitionIndexer() {
    }

    /** The binding as a single, filed under its type in the registry. */
    public static SingletonProvider indexSingleton(ProviderBinding binding, ComponentRegistry registry) {
        SingletonProvider provider = new SingletonProvider(binding);
        registry.add(provider);
        return provider;
    }
}
