package app.core;

/**
 * A type that the usage breaker's module (SetupActions 13) also binds DefaultFeatureRegistryHolder under (SetupActions
 * 14); its callers call none of its members yet.
 */
public interface FeatureRegistryHolder {
}
