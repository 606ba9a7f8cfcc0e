package app.core;

import java.util.List;

/**
 * An app's options sheet (AppOptionsProvider resolves to it): the option tiles over the activity, ending in a More
 * tile. Expanding it (TaskDispatcher 2) puts a divider in and takes the More tile and the holder's tile out; the
 * tiles are edited through host.queue, whose changes wait until it is flushed.
 */
public final class OptionsResult extends RecyclerSheet {
    /** The sheet's list, which must be there when its tiles are edited. */
    public final Object tag;
    /** The tiles of the sheet. */
    public final TileList host = new TileList();
    /** The More tile, which expanding takes out. */
    public final TileItem entry = new TileItem(UserActionType.MORE, IdGenerator.idCounter.getAndIncrement(), 0);
    /** What the options were built from; its value is the tile that expanding takes out. */
    public final OptionsHolder holder;
    public final SearchScreen searchScreen;
    public final Object settings;
    public final Object onResult;

    public OptionsResult(BaseActivity activity, AppOptionsProvider provider, SearchScreen searchScreen, List entries,
            Object settings, Object listener, Object onResult) {
        super(activity, provider, null, null, listener, 0);
        this.tag = recyclerView;
        this.holder = provider.getHolder();
        this.searchScreen = searchScreen;
        this.settings = settings;
        this.onResult = onResult;
        for (Object tile : entries) {
            host.queue.add(tile);
        }
        host.queue.add(entry);
        host.queue.flush();
    }

    /** The sheet's tiles as they are edited. */
    public static final class TileList {
        public final Buffer queue = new Buffer();
    }
}
