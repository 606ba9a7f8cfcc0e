package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The icon-pack controller the container builds (ServiceFactory2 27) and hands out as a Subscribable: the selected
 * icon pack as stored under "SelectedIconPack", an Android package name or an Anycons pack id ("~nld.outline.fill.thin",
 * PackageNameValidator). The icon writer reads it as the pack's name (IconApplyTask), the Anycons reader as its config
 * (TaskDispatcher2 7, PackParser), the voting tip as its region (VotingTipPresenter); first start and the migration
 * write the resolved pack back (ClickActionHandler2 3, MigrationStep 22). A null selection is the empty pack name: the
 * app's own icons, as IconApplyTask reads it.
 */
public class ActionController implements Subscribable, ContentLoaderListener {
    public static final String KEY_SELECTED_ICON_PACK = "SelectedIconPack";

    public final Context context;
    public final SharedPreferences preferences;
    public final ThemeTarget themeTarget;
    public final IconCache iconCache;
    public final LaunchSource launchSource;
    public final ActionDispatcher4 actionDispatcher;
    public final ClockSource clockSource;
    public final AppScope scope;
    public final AnalyticsTracker analyticsTracker;
    /** The preference store the chosen pack is written through (ClickActionHandler2). */
    public final SharedPreferenceStore preferenceStore;
    /** The same store as a string writer (MigrationStep). */
    public final PrefsWriter store;
    /** The actions by key that SuspendBlock 11 looks up under this controller's monitor. */
    public final HashMap<String, ActionEntry> actions = new HashMap<>();
    /** Who hears this controller (Subscribable.attach: the icon pack screens). */
    public final ArrayList<Subscriber> subscribers = new ArrayList<>();
    /** The previews told when the icons change (ContentLoaderListener: the theme editor while it is started). */
    public final ListenerList listeners = new ListenerList();

    public ActionController(Context context, SharedPreferences preferences, ThemeTarget themeTarget, IconCache iconCache,
                            LaunchSource launchSource, ActionDispatcher4 actionDispatcher, ClockSource clockSource,
                            AppScope scope, AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.preferences = preferences;
        this.themeTarget = themeTarget;
        this.iconCache = iconCache;
        this.launchSource = launchSource;
        this.actionDispatcher = actionDispatcher;
        this.clockSource = clockSource;
        this.scope = scope;
        this.analyticsTracker = analyticsTracker;
        this.preferenceStore = new SharedPreferenceStore(preferences);
        SharedPreferenceStore writer = this.preferenceStore;
        this.store = writer::putString;
    }

    /** What draws a drawable in an icon shape (IconResolveCoroutine): the container's icon loader. */
    public IconLoader shapeManager() {
        return org.koin.java.KoinJavaComponent.get(IconLoader.class);
    }

    @Override
    public ListenerList getListeners() {
        return listeners;
    }

    /** The stored selection, or null when none was chosen. */
    public String getSelectedPack() {
        return preferences.getString(KEY_SELECTED_ICON_PACK, null);
    }

    public String getIconPack() {
        return getSelectedPack();
    }

    public String getPackName() {
        return getSelectedPack();
    }

    public String getConfigJson() {
        return getSelectedPack();
    }

    public String getRegion() {
        return getSelectedPack();
    }

    /** A notice to show above the shape options; none is kept. */
    public CharSequence getNotice() {
        return null;
    }

    public synchronized void bind(Subscriber subscriber, boolean notifyNow) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    /** The pack a stored selection names; a null selection is the empty name (the app's own icons). */
    public static Pack resolveIconPack(String selection) {
        return new Pack(selection == null ? "" : selection);
    }

    /** The pack an older stored name stands for (MigrationStep rewrites it); the same pack. */
    public static Pack findPack(String name) {
        return resolveIconPack(name);
    }

    /** An icon pack as stored: its id, which is also its stored name. */
    public static final class Pack {
        public final String id;
        public final String name;

        public Pack(String id) {
            this.id = id;
            this.name = id;
        }
    }

    /** The Sesame search's reads (LauncherWorker 10): the bridge, the typed query and the entry whose shortcut is looked for. */
    public SesameAccess sesame;
    public SearchQuery searchQuery;
    public Entry entry;

    public static final class SearchQuery {
        public final String text;

        public SearchQuery(String text) {
            this.text = text;
        }
    }

    public static final class Entry {
        public final ninja.sesame.lib.bridge.v1.SesameShortcut shortcut;

        public Entry(ninja.sesame.lib.bridge.v1.SesameShortcut shortcut) {
            this.shortcut = shortcut;
        }
    }
}
