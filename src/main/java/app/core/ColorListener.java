package app.core;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The search screen's home destination (its navigator): hears wallpaper colour changes, holds the home screen's
 * widgets and message cards in their order, tells the search screen's list adapter where they change, and holds the
 * preferences it reads. StartupInitializer makes it from the search screen's adapter and ColorTask's values.
 */
public class ColorListener implements WallpaperManager.OnColorsChangedListener {

    public List widgets;

    public Comparator itemComparator;

    public SharedPreferences preferences;

    public boolean showMostUsedTutorial;

    /** The search screen's list adapter, told where the widgets change. */
    public final PageAdapter adapter;

    public ColorListener(PageAdapter adapter, SharedPreferences preferences, Object dispatcher, Object host,
                         Object tertiary, Object primary, Object secondary, Object first, Object second, Object third,
                         Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth,
                         Object tenth, Object eleventh, Object twelfth) {
        this.adapter = adapter;
        this.preferences = preferences;
        this.widgets = new ArrayList();
        // The widgets (the message cards, the media player) stand in the rows' order: by group, then by sequence.
        this.itemComparator = (a, b) -> ((OrderedItem) a).compareOrder((OrderedItem) b);
    }

    /** The position of the home list that the navigator was last asked to show (navigateTo). */
    public int position;

    /** Asks the home list to show the item at position (the app drawer asks when its view is bound or its button scrolls). */
    public void navigateTo(int position) {
        this.position = position;
    }

    /** Whether the navigator has its views and widgets. */
    public boolean isReady() {
        return widgets != null;
    }

    /**
     * The message cards' group among the widgets, which stand above the apps: after the media row's (6), which stays at
     * the top while it plays (no first-commit line gives a card's group).
     */
    public static final int CARD_GROUP = 7;

    /**
     * EventBus hands over a message's pair when its card is to be shown: the card row (FavoriteItem) is made from the
     * callback's card and goes in at its place in the widgets' order, in place of the key's row if it has one.
     */
    public void addWidgetView(BindingPair subscription) {
        onMainThread(() -> showCard(subscription));
    }

    private void showCard(BindingPair subscription) {
        if (!isReady()) {
            return;
        }
        MessageKey key = subscription.first;
        NotificationCallback callback = subscription.second;
        CardContext cardContext = new CardContext(org.koin.java.KoinJavaComponent.get(android.content.Context.class),
                org.koin.java.KoinJavaComponent.get(CardBuilder.class), subscription);
        TipCard card = callback.createTip(key, cardContext);
        // A callback without a card (the ring's last name answers null) gets no row.
        if (card == null) {
            return;
        }
        FavoriteItem row = new FavoriteItem(cardContext, card.message, card.buttonText, card.iconRes,
                card.iconRes != 0 ? new LauncherQueries(card.iconRes, 9) : null, CARD_GROUP, new SuspendFunction() {
                    @Override
                    public Object invoke(Object item, Object view) {
                        if (card.action != null) {
                            card.action.invoke(card, view);
                        }
                        return kotlin.Unit.INSTANCE;
                    }
                }, new ActionFunction() {
                    @Override
                    public Object invoke(Object item) {
                        return callback.shouldSubscribe(key);
                    }
                }, org.koin.java.KoinJavaComponent.get(ButtonFactory.class), org.koin.java.KoinJavaComponent.get(SubscriptionHub.class));
        if (card.dismissAction != null) {
            row.dismissHandler = new b.CaseLambda(17, card);
        }
        removeRow(key);
        int position = widgets.size();
        if (itemComparator != null) {
            int found = Collections.binarySearch(widgets, row, itemComparator);
            position = found < 0 ? -(found + 1) : found;
        }
        widgets.add(position, row);
        showWidgets();
    }

    /**
     * A widget section's items were shown or hidden (MediaSectionHearingAids, when its visibility flips): the
     * adapter redraws the rows, so that they come in or go.
     */
    public void insertWidgets(Object items) {
        adapter.notifyDataSetChanged();
    }

    /**
     * EventBus hands over a pair with the message's key when its card is to go (or on pause): the card row of that key
     * goes, and the home list shows the widgets again.
     */
    public void removeWidgetView(BindingPair subscription) {
        onMainThread(() -> {
            if (isReady() && removeRow(subscription.first)) {
                showWidgets();
            }
        });
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The hub's changes that wait on the main thread for their turn. */
    private final AtomicInteger waiting = new AtomicInteger();

    /**
     * The hub tells its cards from the main thread and from the app scope's workers, and holds its lock while it tells:
     * the widgets and the home list change on the main thread, in the order told. A change told on the main thread, with
     * none waiting, is made at once; else it waits its turn there.
     */
    private void onMainThread(Runnable change) {
        if (ThreadUtils.isMainThread() && waiting.get() == 0) {
            change.run();
            return;
        }
        waiting.incrementAndGet();
        mainHandler.post(() -> {
            waiting.decrementAndGet();
            change.run();
        });
    }

    /** Takes the card row of key from the widgets; false when it has none. */
    private boolean removeRow(MessageKey key) {
        for (int i = 0; i < widgets.size(); i++) {
            Object widget = widgets.get(i);
            if (widget instanceof FavoriteItem && ((FavoriteItem) widget).favorite == key) {
                widgets.remove(i);
                return true;
            }
        }
        return false;
    }

    /** The home list, while it shows the home, shows the widgets again. */
    private void showWidgets() {
        if (adapter instanceof PageProvider && ((PageProvider) adapter).screen.currentScreen instanceof SearchHomeDestination) {
            ((PageProvider) adapter).screen.reload();
        }
    }

    /** The media player's row among the widgets (MediaHsiItem), while media plays and the player is on. */
    public MediaHsiItem mediaItem;

    /**
     * The media now playing, as the search screen hands it on (the notification listener's media tracker, through the
     * dots' manager): while the home's media player is on (SHOW_MEDIA_PLAYER, the Productivity page's switch, off when
     * unset as HomeFeaturesScreen reads it), its row (MediaHsiItem) stands among the widgets in their order. The same
     * media (controller and the tracker's sequence) with an updated notification keeps its row, which takes the new
     * notification (MediaHsiItem.playbackHost); other media replaces it, and none takes it away. The home list, while
     * it shows the home, shows the widgets again.
     */
    public void showMedia(DataEvent media) {
        if (!isReady()) {
            return;
        }
        MediaHsiItem current = mediaItem;
        if (current != null && media != null && current.controller == media.controller && current.sessionFlags == media.flags) {
            current.playbackHost = media.entry;
            return;
        }
        if (current != null) {
            current.controller.unregisterCallback(current.sessionCallback);
            ((dralalio.launcher.theming.ThemeManager) current.themer).listeners.remove(current);
            widgets.remove(current);
            mediaItem = null;
        }
        if (media != null && preferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", false)) {
            // What the row is made with: the container's ShortcutHolder (DependencyFactory 24) holds exactly its
            // context, callbacks, theme, scope, listener, apps and clock.
            ShortcutHolder parts = org.koin.java.KoinJavaComponent.get(ShortcutHolder.class);
            // Its scope binds the row's views: the first commit's artwork load (loadMediaIcon) leaves it only for the load
            // itself (withContext(IO)), so it runs on the main thread (the container's scope has no dispatcher of its own).
            TaskScope scope = (TaskScope) SuspendLambdaBase.ScopeAdapter.of(kotlinx.coroutines.CoroutineScopeKt.plus(parts.scope,
                    kotlinx.coroutines.Dispatchers.getMain()));
            MediaHsiItem item = new MediaHsiItem(media, this, parts.context, parts.callbacks, parts.themeTarget, scope,
                    parts.listener, parts.apps, parts.clock);
            int position = widgets.size();
            if (itemComparator != null) {
                int found = Collections.binarySearch(widgets, item, itemComparator);
                position = found < 0 ? -(found + 1) : found;
            }
            widgets.add(position, item);
            mediaItem = item;
        }
        showWidgets();
    }

    /** The labels hidden on the desktop, and the colours (ComponentFolder: RGB and alpha) its rows are drawn in. */
    public List hiddenLabels = Collections.emptyList();
    public List labelColors = Collections.emptyList();

    /**
     * The search's recolouring (SearchScreen.onTransitionUpdate): the given labels go hidden and the rows take the
     * given colours; the adapter redraws its rows.
     */
    public void hideDesktopLabels(List hidden, List colors) {
        this.hiddenLabels = hidden;
        this.labelColors = colors;
        if (isReady()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
    }
}
