package app.core;

import app.core.fEBwgVXzqX7sy6YMWrmzSXdxI9oBv;

/** The filter binder's dependencies, as the DI container builds them (DefinitionFactory 5). */
public final class FilterBinder {
    public final ItemFilter itemFilter;
    public final fEBwgVXzqX7sy6YMWrmzSXdxI9oBv fEBwgVXzqX7sy6YMWrmzSXdxI9oBv;

    public FilterBinder(ItemFilter itemFilter, fEBwgVXzqX7sy6YMWrmzSXdxI9oBv fEBwgVXzqX7sy6YMWrmzSXdxI9oBv) {
        this.itemFilter = itemFilter;
        this.fEBwgVXzqX7sy6YMWrmzSXdxI9oBv = fEBwgVXzqX7sy6YMWrmzSXdxI9oBv;
    }
}
