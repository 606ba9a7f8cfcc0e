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
        // A favourite's sheet offers removing it and editing the favourites where another app's offers adding it; a
        // hidden app's offers showing it again where another app's offers hiding it.
        ItemFilterImpl model = (ItemFilterImpl) org.koin.java.KoinJavaComponent.get(ItemFilter.class);
        boolean favorite = model.favorites.contains(provider.getClient().getValue());
        boolean hidden = model.blacklist.contains((AppEntry) provider.getClient().getValue());
        for (Object tile : entries) {
            if (favorite && ((TileItem) tile).actionType == UserActionType.FAVORITES_ADD) {
                for (TileItem favoriteTile : tiles(UserActionType.FAVORITES_REMOVE, UserActionType.FAVORITES_EDIT)) {
                    host.queue.add(favoriteTile);
                }
            } else if (hidden && ((TileItem) tile).actionType == UserActionType.BLACKLIST_ADD) {
                host.queue.add(tiles(UserActionType.BLACKLIST_REMOVE).get(0));
            } else {
                host.queue.add(tile);
            }
        }
        host.queue.add(entry);
        host.queue.flush();
        // The tiles act on the sheet's context (ActionHandler.onTileClicked, bound to it); a tap on a tile's row runs it.
        actionContext = newActionContext(activity, provider, searchScreen);
        adapter = new TileViewHolderFactory(new ActionHandler() {
            @Override
            public Object invoke(Object holder) {
                onTileClicked((androidx.recyclerview.widget.RecyclerView.ViewHolder) holder);
                return Unit.INSTANCE;
            }
        });
        adapter.items = new ItemList(java.util.Arrays.asList(host.queue.elements).subList(0, host.queue.size));
        recyclerView.setAdapter(adapter);
    }

    /** What the sheet's tiles act on. */
    public final ActionContext actionContext;
    /** The sheet's list of tiles. */
    public final TileViewHolderFactory adapter;

    /**
     * The tiles an app's options sheet offers, above its More tile (which puts in the expanded part's divider).
     */
    public static List<TileItem> appTiles() {
        // The edit icon-or-name tile opens the rename dialog (CapturedAction 19). The pop-up tiles are not offered: their
        // body (TaskContinuation 4) is shown by no file, so they would do nothing.
        return tiles(UserActionType.FAVORITES_ADD, UserActionType.BLACKLIST_ADD, UserActionType.EDIT_ICON_OR_NAME,
                UserActionType.APP_INFO, UserActionType.UNINSTALL);
    }

    private static List<TileItem> tiles(UserActionType... types) {
        List<TileItem> tiles = new java.util.ArrayList<>();
        for (UserActionType type : types) {
            tiles.add(new TileItem(type, IdGenerator.idCounter.getAndIncrement(), 0));
        }
        return tiles;
    }

    /** Runs the tapped tile's action (ActionHandler.onTileClicked over the sheet's context). */
    private void onTileClicked(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) return;
        ActionHandler.onTileClicked(actionContext, adapter.items.get(position), holder, holder.itemView);
    }

    /** The sheet's context: its app, the sheet and its screen, and the container's services that the tiles use. */
    private ActionContext newActionContext(BaseActivity activity, AppOptionsProvider provider, SearchScreen searchScreen) {
        ActionContext context = new ActionContext();
        context.item = (AppEntry) provider.getClient().getValue();
        context.options = provider;
        context.launcher = this;
        context.searchScreen = searchScreen;
        context.dispatcher = searchScreen;
        context.context = activity;
        // The tiles' work outlives the sheet, which closes as soon as a tile is tapped: it runs in the activity's scope.
        kotlinx.coroutines.CoroutineScope activityScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity);
        context.scope = activityScope::getCoroutineContext;
        context.batch = org.koin.java.KoinJavaComponent.get(ScreenTracker.class);
        context.filter = org.koin.java.KoinJavaComponent.get(ItemFilter.class);
        context.appListHolder = context.filter;
        context.itemEvent = org.koin.java.KoinJavaComponent.get(PrivateSpaceController.class);
        context.animation = org.koin.java.KoinJavaComponent.get(AnimationConfig.class);
        context.preferences = org.koin.java.KoinJavaComponent.get(android.content.SharedPreferences.class);
        // What the add-to-category page reads of its eleven (CoroutineBody 0, WidgetSetup): the launcher model.
        context.componentHolder = new ComponentHolder(null, null, null, context.filter, null, null, null, null, null, null, null);
        // The More tile expands the sheet (TaskDispatcher 2 edits the list).
        context.dialogs = new android.content.DialogInterface() {
            @Override
            public void cancel() {
                dismiss();
            }

            @Override
            public void dismiss() {
                new TaskDispatcher(0, OptionsResult.this, OptionsResult.class, "expand", "expand()V", 0, 0, 2).run();
                // Below the divider, the tiles whose action has a body (ActionHandler.onTileClicked 15: the add-to-category page).
                for (TileItem tile : tiles(UserActionType.ADD_TO_CATEGORY)) host.queue.add(tile);
                host.queue.flush();
                adapter.items = new ItemList(java.util.Arrays.asList(host.queue.elements).subList(0, host.queue.size));
                adapter.notifyDataSetChanged();
            }
        };
        return context;
    }

    /** The sheet's tiles as they are edited. */
    public static final class TileList {
        public final Buffer queue = new Buffer();
    }
}
