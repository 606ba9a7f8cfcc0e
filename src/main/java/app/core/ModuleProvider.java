package app.core;

/** A provider of DI modules that the service loader finds (ComponentFactory 25); it holds nothing of its own. */
public final class ModuleProvider {
    public ModuleProvider() {
    }
}
