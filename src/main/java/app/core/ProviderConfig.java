package app.core;

/** The provider configuration that ProviderManager is built with (a DI key). */
public interface ProviderConfig {
}
