package app.core;

/**
 * The web search suggestions setting as the search settings open it (ActionHandler5): the navigator that opens its
 * page, the preference that holds the chosen engine's id (WebSearchSuggestions reads it back), and the engines
 * offered. ActionDispatcher 11 builds the page from it, one checkbox tile per engine, and its dismissal stores the
 * selection through SelectionHandler's preference choice, which it is.
 */
public final class NavigationHost extends PrefSelectionAction {
    public final Object navigator;
    /** The engines offered, in order (WebSearchSuggestions.engines). */
    public final SegmentList engines;

    public NavigationHost(LegacyMigrationPref prefs, BatchSettings scope, SegmentList engines) {
        super(prefs, scope);
        this.navigator = scope;
        this.engines = engines;
    }
}
