package app.core;

/**
 * What the notification summary's app chooser is made from (ViewActionDispatcher 22, SettingsScreen2.appChooser):
 * query, the filter whose apps the summary batches, and source, the screen host that the search's screens use.
 */
public final class SearchSnapshot {
    public final ItemFilter query;
    public final ScreenHost source;

    public SearchSnapshot(ItemFilter query, ScreenHost source) {
        this.query = query;
        this.source = source;
    }
}
