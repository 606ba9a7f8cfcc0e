package app.core;

/**
 * The widget host's service as the container builds it (ServiceFactory3 9) over the host source, the widgets' store,
 * the theme's colours and the package events. WidgetHostManager, the first commit's widget host, is built from the
 * activity's parts instead (BRIEF decision 2: this caller's role takes this name).
 */
public final class WidgetHostService {
    public final WidgetHostProvider hostProvider;
    public final WidgetDatabase database;
    public final ThemeColors colors;
    public final PackageEventSource packageEvents;

    public WidgetHostService(WidgetHostProvider hostProvider, WidgetDatabase database, ThemeColors colors,
            PackageEventSource packageEvents) {
        this.hostProvider = hostProvider;
        this.database = database;
        this.colors = colors;
        this.packageEvents = packageEvents;
    }
}
