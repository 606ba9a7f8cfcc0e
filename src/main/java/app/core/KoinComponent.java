package app.core;

/** A component that reads its dependencies from the app's Koin container (as ContainerScope does). */
public interface KoinComponent extends ContainerScope {
}
