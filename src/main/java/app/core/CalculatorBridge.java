package app.core;

/**
 * The calculator service of the search (CalculatorDispatcher kind 0 builds it from the container): its
 * context, preferences, two lazily resolved services, the expression parser, the style services, the
 * staging tracker, the dispatchers and the icon pack screen. Its callers read none of its members yet.
 */
public final class CalculatorBridge {
    public final android.content.Context context;
    public final android.content.SharedPreferences preferences;
    public final LazyValue firstLazy;
    public final LazyValue secondLazy;
    public final Parser parser;
    public final StyleRefresher styleRefresher;
    public final StyleDefaults styleDefaults;
    public final StagingTracker stagingTracker;
    public final DispatcherProvider dispatchers;
    public final Object iconPackFragment;

    public CalculatorBridge(android.content.Context context, android.content.SharedPreferences preferences, LazyValue firstLazy, LazyValue secondLazy, Parser parser, StyleRefresher styleRefresher, StyleDefaults styleDefaults, StagingTracker stagingTracker, DispatcherProvider dispatchers, Object iconPackFragment) {
        this.context = context;
        this.preferences = preferences;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
        this.parser = parser;
        this.styleRefresher = styleRefresher;
        this.styleDefaults = styleDefaults;
        this.stagingTracker = stagingTracker;
        this.dispatchers = dispatchers;
        this.iconPackFragment = iconPackFragment;
    }
}
