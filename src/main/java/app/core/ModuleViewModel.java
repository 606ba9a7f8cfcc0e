package app.core;

/** The view model that each theme-editing module's definition is registered under (ComponentFactory 14). */
public final class ModuleViewModel {
    public ModuleViewModel() {
    }
}
