package app.core;

/** DI registration under the name that some Java modules use (Koin's single): as Strings.register. */
public final class Registrations {

    private Registrations() {
    }

    /** Registers the binding in the registry and returns how its instances are built. */
    public static ProviderRegistration register(ProviderBinding binding, ComponentRegistry registry) {
        return Strings.register(binding, registry);
    }
}
