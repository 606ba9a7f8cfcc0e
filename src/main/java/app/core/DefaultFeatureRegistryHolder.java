package app.core;

/**
 * The usage breaker's module's FeatureRegistryHolder (SetupActions 13, ComponentDefinitions 19), made new with nothing
 * to hand it; no caller reaches a member of it.
 */
public final class DefaultFeatureRegistryHolder implements FeatureRegistryHolder {
}
