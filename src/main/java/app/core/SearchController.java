/*
 * Holds the search controller's five dependencies, each set once by the constructor and kept in a
 * public final field for callers to read.
 */
package app.core;

/** The search controller's dependencies, as the DI container builds them (ServiceFactory 13). */
public final class SearchController {
    public final Injector injector;
    public final SearchScreen searchScreen;
    public final ActionDispatcher7 actionDispatcher7;
    public final ItemFilter itemFilter;
    public final ServiceHolder2 serviceHolder2;

    /**
     * Stores each argument as given, with no null checks, so a null dependency is only noticed
     * when something later uses that field.
     */
    public SearchController(Injector injector, SearchScreen searchScreen, ActionDispatcher7 actionDispatcher7, ItemFilter itemFilter, ServiceHolder2 serviceHolder2) {
        this.injector = injector;
        this.searchScreen = searchScreen;
        this.actionDispatcher7 = actionDispatcher7;
        this.itemFilter = itemFilter;
        this.serviceHolder2 = serviceHolder2;
    }
}
