/*
 * Bundles five values that the DI container resolves, all final and set once in the constructor;
 * nothing here reads or calls them.
 */
package app.core;

/** The configuration controller's dependencies, as the DI container builds them (ServiceFactory 25). */
public final class ConfigController {
    public final Injector injector;
    public final SearchScreen searchScreen;
    public final ConfigSource configSource;
    public final ItemFilter itemFilter;
    public final LauncherConfig launcherConfig;

    /**
     * Each argument is stored as given, and none is checked for null.
     */
    public ConfigController(Injector injector, SearchScreen searchScreen, ConfigSource configSource, ItemFilter itemFilter, LauncherConfig launcherConfig) {
        this.injector = injector;
        this.searchScreen = searchScreen;
        this.configSource = configSource;
        this.itemFilter = itemFilter;
        this.launcherConfig = launcherConfig;
    }
}
