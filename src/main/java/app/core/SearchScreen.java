/*
 * Coordinates a search screen by holding the current destination and replacing it through
 * switchScreen. switchScreen runs the registered preconditions, closes the old destination and
 * attaches the new one, logs close and open events, and publishes the new screen type to an
 * observable value. The rows live in a PageProvider adapter: submitList replaces or diffs them and
 * reports ranges to the adapter's callback, while expireOldItems and focusItemAt walk them by
 * adapter position. Visible notification-dot changes are queued in pendingEvents, and one runnable
 * is posted to the main looper to flush each batch.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.GridController;
import app.core.Preconditions;
import app.core.ItemRangeCallback;

/**
 * Receives resume, dot and navigation callbacks through its three interfaces, and is registered
 * for them by its own constructor.
 */
public final class SearchScreen implements ResumeListener, NodeVisitor, NavigationListener {

    public final ThemeDetailFragment listCallback;
    public final SearchTransitions viewState;
    public final ItemFilter eventBus;
    public final ActivityLauncher dispatcher;
    public final Router router;
    public final ScreenCallbacks screenCallbacks;
    public final SettingsProvider settings;
    public final ItemBinder focusOwner;
    public final ActionDispatcher7 transitionManager;
    public final TransitionArgs transitionArgs;
    public final PageProvider adapter;
    /**
     * Must be set before switchScreen, getCurrentScreen or reload is called, because each
     * dereferences it without a null check.
     */
    public BaseDestination currentScreen;
    public SearchIndex searchIndex;
    public boolean hasFocus = true;
    /** Whether the search is the active screen: set when its gesture opens it, cleared when the host screen takes over. */
    public boolean isActive;
    public final DataObserver dataObserver;
    public final CallbackRegistry callbackRegistry;
    /**
     * Holds the user keys of visible dot changes. Whether it is empty decides if a flush must be
     * posted.
     */
    public final ArrayList pendingEvents;
    public final Handler mainHandler;
    /**
     * True only inside switchScreen, between closing the old destination and attaching the new
     * one. A switchScreen call made from those steps is refused.
     */
    public boolean transitionInProgress;
    public final ObservableValue2 screenLiveData;
    /**
     * The same object as screenLiveData, under a second name.
     */
    public final ObservableValue2 observableScreen;
    /** The start screen (StartupInitializer sets it). */
    public ScreenBase overlay;
    public ColorListener navigator;
    /**
     * Posted to mainHandler when the first dot event of a batch arrives.
     */
    public final EmojiTask flushRunnable;
    /**
     * switchScreen casts each element to BaseActivity, so any other type here throws
     * ClassCastException when the screen is next switched.
     */
    public final ArrayList preconditions = new ArrayList<>();
    // Set by whoever builds the screen, like navigator and currentScreen: the options its search index is made from
    // at start-up, and the theme editor whose events it follows.
    public SearchOptions options;
    /** The home screen's layout (its media section), as the features settings read it. */
    public final HomeLayout home = new HomeLayout();
    public ThemeEditor editor;

    /**
     * Whether overlay (the start screen, whose list the section letters scroll) leaves the list free to be scrolled to a
     * section: it is the screen shown and no transition runs (a guess: no file shows more).
     */
    public final boolean isOverlayReady(ScreenBase overlay) {
        // This is a reference comparison, so it is true only when currentScreen is that very
        // object.
        return overlay == currentScreen && !transitionInProgress;
    }

    /**
     * callbacks must be a NotificationDotsManager and eventBus a LauncherModel, or the casts at
     * the end throw ClassCastException.
     */
    public SearchScreen(ThemeDetailFragment listCallback, SearchTransitions viewState, ItemFilter eventBus, ActivityLauncher dispatcher,
                        Router router, ScreenCallbacks screenCallbacks, SettingsProvider settings, ItemBinder focusOwner,
                        ActionDispatcher7 transitionManager, TransitionArgs transitionArgs, TileTouchListener tileConfig, DraftStore draftStore,
                        AnimationSource animationSource, EventDispatcher2 eventDispatcher, Callbacks callbacks) {
        this.listCallback = listCallback;
        this.viewState = viewState;
        this.eventBus = eventBus;
        this.dispatcher = dispatcher;
        this.router = router;
        this.screenCallbacks = screenCallbacks;
        this.settings = settings;
        this.focusOwner = focusOwner;
        this.transitionManager = transitionManager;
        this.transitionArgs = transitionArgs;

        // The adapter is built before dataObserver because DataObserver takes it as an argument.
        this.adapter = new PageProvider(this,draftStore,eventDispatcher,focusOwner,tileConfig);

        this.dataObserver = new DataObserver(this.adapter,animationSource);
        this.callbackRegistry = new CallbackRegistry();
        this.pendingEvents = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.screenLiveData = new ObservableValue2();
        this.observableScreen = screenLiveData;
        this.flushRunnable = new EmojiTask(20,this);


        ((NotificationDotsManager)callbacks).dotControllers.add(this);
        ((LauncherModel)eventBus).addListener(this);
    }

    @Override
    public final void onResume() {
    }

    // Refreshes the rows whose event time has already passed.
    @Override
    public final void expireOldItems() {
        // One clock reading is used for every row, so all rows are judged against the same
        // instant.
        long time = System.currentTimeMillis();
        PageProvider provider = adapter;
        int index = 0;
         // index counts every row, clickable or not, so it stays equal to the row's adapter
         // position.
         for (Object next : provider.items) {
             ViewItem item = (ViewItem) next;
             if (item instanceof ClickableItemHolder) {
                    EventTime eventTime = (EventTime) ((ClickableItemHolder) item).controller.getCategoryInfo().eventTime;
                    // Rows with no event time are skipped. For example, with expiresAt 1000 and a
                    // time of 1500 the row is refreshed, and at exactly 1000 it is not.
                    if (eventTime != null && time > eventTime.expiresAt) {
                        provider.callback.onChanged(index, 3, 1);
                    }
             }
             index++;
        }
    }

    /**
     * Activates the position-th focusable row, counted from 1 and starting at the first visible
     * row. Placeholders, rows that cannot take focus and rows without a bound view holder are not
     * counted. For example, if row 4 is first visible, row 4 is a placeholder and rows 5 and 6 are
     * focusable, then position 2 clicks row 6. If position exceeds the count, nothing happens.
     */
    public final void focusItemAt(GridController container, int position) {

        RecyclerView recyclerView = container.recyclerView;
        if (position > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Integer firstVisibleItem = null;
            if (layoutManager instanceof LinearLayoutManager) {
                int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // -1 means no item is visible. The search then starts at row 0, as it does for a
                // layout manager that is not linear.
                firstVisibleItem = (firstPosition != -1) ? firstPosition : null;
            }

            int firstVisible = firstVisibleItem != null ? firstVisibleItem : 0;
            List items = adapter.items;
            int size = items.size();
            int focusableIndex = 1;
            for (int index = firstVisible;index < size; index++) {
                    ViewItem item = (ViewItem)items.get(index);
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
                    CoroutineScopeHolder viewHolder;
                    if (holder instanceof CoroutineScopeHolder){
                        viewHolder = (CoroutineScopeHolder)holder;
                    }
                    else{
                        viewHolder = null;
                    }
                    if (viewHolder != null) {
                        View rowView = viewHolder.itemView;
                        if (!(item instanceof PlaceholderItem) && rowView.isFocusable()) {
                            if ((focusableIndex) == position) {
                                item.onItemClick(focusOwner,viewHolder, rowView);
                                return;
                            }
                            focusableIndex++;
                        }
                    }

            }
        } else {
            // A position of 0 or less fails here. Positions are counted from 1.
            Preconditions.require("Failed requirement.");
        }
    }


    public final void openScreen(AppEntry iconItem, LabelSource labelSource) {
        ScreenCallbacks callbacks = this.screenCallbacks;
        // The result of switchScreen is dropped, so the call does nothing when the destination is
        // already current or the switch is refused.
        this.switchScreen(new OpenDestination(labelSource, iconItem, callbacks.createScreen, callbacks.onOpened, callbacks.onClosed, callbacks.onStart, callbacks.onStop, callbacks.onBack, callbacks.onEnter, callbacks.onReopen, callbacks.onSwitch));
    }

    @Override
    public final void onTransitionUpdate(LoadedItem loadedItem, List items, List colorEntries, List outEntries, List focusEntries, boolean isIntermediate, boolean isExport) {

        // Acts only on type-1 items that are not exports. navigator and overlay must be non-null
        // by then.
        if (!isExport && loadedItem.type == 1) {
            // For example, 0x80FF0000 gives RGB 0xFF0000 and alpha 0x80 (128).
            int color = loadedItem.color;
            // Splits the ARGB color into its RGB part and its alpha.
            List colors = Collections.singletonList(new ComponentFolder(color & 16777215, color >>> 24));
            this.navigator.hideDesktopLabels(EmptyList.INSTANCE, colors);
            ScreenBase screen = this.overlay;
            screen.resetScroll();
        }
    }

    public final void startTransition() {
        TransitionArgs args = this.transitionArgs;
        // Uses transitionArgs for the onboarding step's animation, but viewState's transitionIn
        // for the destination itself.
        this.switchScreen(new SectionDestination(new FavoritesOnboardingStep(null, args.transitionIn, args.transitionOut, args.enterAnimation, args.exitAnimation, args.duration), this.viewState.transitionIn));
    }

    /** The rows the screen shows. */
    public final List getItems() {
        return this.adapter.items;
    }

    public final ScreenType getCurrentScreen() {
        return this.currentScreen.type;
    }

    public final boolean commitScreen() {
        // The navigator's home is the destination. This returns false if it is already current or a
        // transition is underway.
        return this.switchScreen(new SearchHomeDestination(this.navigator, this.viewState.transitionIn));
    }

    /** Publishes the shown destination's items again (the settings' profile change: WidgetActionHandler 7). */
    public final void reload() {
        this.currentScreen.detach();
    }

    /** The home widget sheet's "Edit favorites" (WidgetActionHandler 8): the favourites' step shows. */
    public final void dismiss() {
        startTransition();
    }

    /**
     * Opens the theme editor on the wallpaper the user has set, as the settings' wallpaper entry opens it
     * (the icon dialog's edit tile, PreviewHost).
     */
    public final void navToEditor(android.content.Context context) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_wallpaper_source", WallpaperSource.kind);
        context.startActivity(new android.content.Intent(context, dralalio.launcher.theming.editor.ThemeEditorActivity.class).putExtras(bundle));
    }

    /** Shows a sheet over the search (the icon pack support sheet) as a dialog. */
    public final void showSheet(Object sheet) {
        new DialogDispatcher().post(sheet);
    }

    public final void logSearchOpened(int source) {
        ColorListener navigator = this.navigator;
        // Analytics are logged only when the switch actually happened.
        boolean success = this.switchScreen(new NavigationScope(navigator, this.viewState.transitionIn, this.viewState.transitionOut, this.viewState.enterAnimation, this.viewState.exitAnimation, this.viewState.duration, this.viewState.interpolator));
        if (success) {
            Bundle bundle = new Bundle();
            String trigger;
            switch (source) {
                case 1 -> {
                    trigger = "scroll_home_screen";
                }
                case 2 -> {
                    trigger = "home_navigation_gesture";
                }
                case 3 -> {
                    trigger = "search_button";
                }
                case 4 -> {
                    trigger = "keyboard";
                }
                case 5 -> {
                    trigger = "shortcut";
                }
                case 6 -> {
                    trigger = "deep_link";
                }
                // Sources outside 1 to 6 end in a NullPointerException, and by then the screen has
                // already been switched.
                default -> {
                    throw null;
                }
            }
            bundle.putString("trigger", trigger);
            Analytics2.logEvent(bundle,"search_screen_opened");
        }
    }

    public final void setSearchVisible(boolean visible) {
        Router router = this.router;

        // With an empty screen stack nothing is navigated: the hide-apps dialog is posted and visible
        // is ignored.
        if (((LauncherModel) router.launcher).screenState.stack.isEmpty()) {
            ActionDispatcher7.post(router.routeKey,new b.CaseLambda(15,router));
            return;
        }
        // This path is reached only when the launcher's screen stack holds at least one screen. It
        // navigates with the pending screen's ids and then sets the controller's flag.
        PendingScreen pendingScreen = router.pendingScreen;
        router.navigate(new NavigateEvent(visible,pendingScreen.screenId, pendingScreen.routeId));
        ((OnboardingController) router.controller).setFlag(true,8L);
    }

    public final boolean switchScreen(BaseDestination destination) {
        ArrayList preconditions = this.preconditions;
        int size = preconditions.size();
        // The first precondition that refuses stops the switch. The ones checked before it have
        // already had goHome called.
        for (int i = 0; i < size; i++) {
            BaseActivity activity = (BaseActivity) preconditions.get(i);
            if (!activity.canProceed()) {
                Preconditions.check("Check failed.");
                return false;
            }
            activity.goHome();
        }
        BaseDestination oldScreen = this.currentScreen;
        // Preconditions run before this check, so their goHome calls happen even when the result
        // is false because the destination is unchanged.
        boolean sameScreen = EqualityUtils.areEqual(oldScreen, destination);
        if (sameScreen) {
            return false;
        } else if (this.transitionInProgress) {
            Preconditions.require("Updated screen during screen transition");
            return false;
        } else {
            this.transitionInProgress = true;
            // The close event is taken from the old destination before it is cleared and
            // cancelled.
            SettingsSection transition = this.currentScreen.createTransition();
            if (transition != null) {
                LauncherApp.logEvent("screen_close", transition.category, transition.key);
            }
            this.currentScreen.clearPendingRefresh();
            if (this.currentScreen.isEnabled()) {
                this.currentScreen.cancel();
            }
            // The field is reassigned before attach, so code running inside attach already sees
            // the new destination as current.
            this.currentScreen = destination;
            if (destination.isEnabled()) {
                destination.attach();
            }
            // The flag is cleared before detach and the publish below, so observers that react to
            // the new value may switch again.
            this.transitionInProgress = false;
            SettingsSection transitionInfo = this.currentScreen.createTransition();
            if (transitionInfo != null) {
                LauncherApp.logEvent("screen_open", transitionInfo.category, transitionInfo.key);
            }
            this.currentScreen.detach();
            // Observers receive the screen's type, not the destination object.
            this.screenLiveData.setValue(this.getCurrentScreen());
            ActionDispatcher7 manager = this.transitionManager;
            // transitionManager must be a ScreenTracker. A tracked state, if present, loses its
            // parent before the dispatch.
            TrackedScreen tracked = ((ScreenTracker)manager).getScreenState();
            if (tracked != null) {
                tracked.parent = null;
                ActionDispatcher7.dispatch(manager, null, true, null, 5);
            }
            return true;
        }
    }

    @Override
    public final void onDotChanged(ComponentUserKey userKey, NotificationGroup group, boolean visible) {
        // Hidden dots are ignored entirely.
        if (!visible) {
            return;
        }
        // The check runs before the add, so only an event arriving on an empty queue posts
        // flushRunnable. Later events join the queue already waiting.
        if (this.pendingEvents.isEmpty()) {
            this.mainHandler.post(this.flushRunnable);
        }

        this.pendingEvents.add(userKey);
    }

    /** The media now playing (the dots' manager hands on the notification listener's): the home's media row. */
    @Override
    public final void onDataEvent(DataEvent media) {
        // Media arriving before navigator is set is dropped, not stored.
        if (this.navigator != null) {
            this.navigator.showMedia(media);
        }
    }

    /**
     * Chooses one of three paths. With no old rows it inserts all. With scrollToTop it removes
     * all, then inserts all. Otherwise it applies a computed diff. For example, with 5 old rows, 3
     * new rows and scrollToTop set, the callback gets onRemoved(0, 5) and then onInserted(0, 3).
     */
    public final void submitList(List newItems, boolean scrollToTop) {
        PageProvider provider = this.adapter;
        List oldItems = provider.items;
        ItemRangeCallback callback = provider.callback;
        if (oldItems.isEmpty()) {
            // items is replaced before onInserted, so a callback that reads items sees the new
            // list. An empty newItems yields onInserted(0, 0).
            provider.items = newItems;
            callback.onInserted(0, newItems.size());
        } else {
            List currentItems = provider.items;
            if (scrollToTop) {
                callback.onRemoved(0, currentItems.size());
                provider.items = newItems;
                callback.onInserted(0, newItems.size());
            } else {
                // The diff is computed from the current rows to the new ones, and the adapter is
                // handed both the new list and the diff.
                provider.applyDiff(newItems,ContextHelper.calculateDiff(new TaskHost(14, currentItems, newItems)));
            }
        }
    }
}
