package app.core;

/**
 * The type under which the DI container hands out the onboarding flow's collector hub (ActionDispatcher9
 * files the CollectorHub binding under it too); its users cast it to CollectorHub to launch their flows.
 */
public interface Injector {
}
