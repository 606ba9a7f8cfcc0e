package app.core;

import app.core.AppCoroutineScope;

/** The filter binder's dependencies, as the DI container builds them (DefinitionFactory 5). */
public final class FilterBinder {
    public final ItemFilter itemFilter;
    public final AppCoroutineScope AppCoroutineScope;

    public FilterBinder(ItemFilter itemFilter, AppCoroutineScope AppCoroutineScope) {
        this.itemFilter = itemFilter;
        this.AppCoroutineScope = AppCoroutineScope;
    }
}
