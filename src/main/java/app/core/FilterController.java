package app.core;

/** The filter controller's dependencies, as the DI container builds them (ServiceFactory 26). */
public final class FilterController {
    public final Injector injector;
    public final AppScope appScope;
    public final ItemFilter itemFilter;
    public final WorkDispatcher workDispatcher;

    public FilterController(Injector injector, AppScope appScope, ItemFilter itemFilter, WorkDispatcher workDispatcher) {
        this.injector = injector;
        this.appScope = appScope;
        this.itemFilter = itemFilter;
        this.workDispatcher = workDispatcher;
    }
}
