package app.core;

/**
 * The search screen and its collaborators that the theme previews' themed inflaters are made with
 * (ThemedInflaterHolder takes them in this order; the field names are the ones the theme preview adapter reads).
 */
public final class SetupArgs {
    public final SearchScreen dataSource;
    public final CallbackHolder adapter;
    public final ItemAdapter pageHost;
    public final LauncherSettings navigator;
    public final Navigator presenter;
    public final Presenter callbacks;
    public final Marker5 items;

    public SetupArgs(SearchScreen dataSource, CallbackHolder adapter, ItemAdapter pageHost, LauncherSettings navigator,
                     Navigator presenter, Presenter callbacks, Marker5 items) {
        this.dataSource = dataSource;
        this.adapter = adapter;
        this.pageHost = pageHost;
        this.navigator = navigator;
        this.presenter = presenter;
        this.callbacks = callbacks;
        this.items = items;
    }
}
