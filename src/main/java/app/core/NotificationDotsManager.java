/*
 * Connects the launcher's notification listener service to in-app dot and media consumers and
 * keeps them in step with the notification dots preference. The constructor reads the preference,
 * registers for activity results and preference changes, and starts a listening task when the
 * start condition holds. Once the service connects, onListenerConnected makes this object the
 * listener's callback and its registry's dispatcher, and replays pending dot changes and media
 * data. onDotChanged and onDataEvent fan out to the registered dot controllers. Dot lookups go
 * through the connected listener's registry and return null while dots are off or no listener is
 * bound.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;
import java.util.Map;

public final class NotificationDotsManager
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        DotsCallback, Callbacks, ListenerCallback, DataListener, NotificationSource {

    public final Context context;
    public final SharedPreferences prefs;
    public final CoroutineScope2 scope;
    /**
     * Receivers of dot changes and media data events, notified last to first.
     */
    public final ListenerRegistry2 dotControllers;
    /**
     * Controllers told to resubscribe when the dots preference changes.
     */
    public final ListenerRegistry2 enabledListeners;
    /** The notification records' listeners (Callbacks.getListeners). */
    public final ListenerRegistry2 listeners = new ListenerRegistry2();
    /**
     * Cached dots preference, read by getDotEntry and needsListenerRebind and refreshed only in
     * the constructor and on a preference change.
     */
    public boolean dotsEnabled;
    /**
     * True when no listening task is started: a listener is already bound, dots are off, or the
     * listener is not listed in system settings.
     */
    public boolean accessMissing;

    public static final DotsCompanion Companion = new DotsCompanion();
    /**
     * Both delays are ten seconds, computed once at class load.
     */
    public static final long INITIAL_DELAY;
    public static final long RETRY_DELAY;
    static final String NOTIFICATION_DOTS_KEY = "dralalio.launcher.key.NOTIFICATION_DOTS";

    static {
        int vc = Constants.VALUE;
        int seconds = 10;
        TimeUnitKind unit = TimeUnitKind.SECONDS;
        INITIAL_DELAY = ListFactory.duration(seconds, unit);
        RETRY_DELAY = ListFactory.duration(seconds, unit);
    }

    public NotificationDotsManager(Context context, SharedPreferences prefs,
                                   ActivityLauncher activityLauncher, CoroutineScope2 scope) {
        this.context = context;
        this.prefs = prefs;
        this.scope = scope;
        this.dotControllers = new ListenerRegistry2();
        this.enabledListeners = new ListenerRegistry2();
        // Must be read before needsListenerRebind below, which consults dotsEnabled.
        this.dotsEnabled = this.isNotificationDotsEnabled();
        ((ActivityResultDispatcher) activityLauncher).resultRegistry.callbacks
                .register(this);
        this.prefs.registerOnSharedPreferenceChangeListener(this);
        this.accessMissing = this.needsListenerRebind();
        // The task starts only when no listener is bound, dots are on and the component is listed
        // in settings.
        if (!this.accessMissing)
            CoroutineLauncher.launch(scope, null, 0,
                    new StartListeningTask(this, null, 24), 3);
    }

    @Override
    public ListenerRegistry2 getListeners() {
        return listeners;
    }

    /**
     * Needs both a bound listener instance and the component in the system's enabled list; either
     * alone gives false.
     */
    public boolean isListenerEnabled() {
        NotificationListener.Companion.getClass();
        return ListenerHolder.getListener() != null && this.isListenerInSettings();
    }

    /**
     * Returns null when dots are off, no listener is bound, or the registry has no group for the
     * key.
     */
    public NotificationGroup getDotEntry(ComponentUserKey key) {
        if (!this.dotsEnabled)
            return null;
        NotificationListener.Companion.getClass();
        NotificationListener nl = ListenerHolder.getListener();
        ListenerRegistry registry = nl != null ? nl.registry : null;
        return registry != null ? registry.get(key) : null;
    }

    /** The dot entry of an app's key, which is its component and user. */
    @Override
    public NotificationGroup getDotEntry(PackageKey key) {
        // An app's own key (AppRepository's) is a plain PackageKey; it equals the component key of its package and user.
        return getDotEntry(key instanceof ComponentUserKey ? (ComponentUserKey) key : new ComponentUserKey(key.packageName, key.user));
    }

    /**
     * Reads the secure setting that lists enabled listener components and looks for this app's
     * listener in both its full and short flattened forms; a missing setting gives false.
     */
    public boolean isListenerInSettings() {
        Context ctx = this.context;
        String enabledListeners = Settings.Secure.getString(
                ctx.getContentResolver(), "enabled_notification_listeners");
        if (enabledListeners != null) {
            ComponentName component = new ComponentName(ctx, NotificationListener.class);
            return StringUtils.containsComponent(enabledListeners, component.flattenToString(), false)
                    || StringUtils.containsComponent(enabledListeners, component.flattenToShortString(), false);
        }
        return false;
    }

    /**
     * Only FilterItem entries are looked up, with their info used as the component-user key; the
     * group's summary is returned only when its priority exceeds 1, so priority 1 gives null and
     * priority 2 returns the summary.
     */
    public NotificationEntry getStackedBadge(AppEntry launcherEntry) {
        if (!(launcherEntry instanceof FilterItem))
            return null;
        NotificationGroup group = this.getDotEntry((ComponentUserKey) launcherEntry.info);
        if (group != null) {
            NotificationEntry summary = group.summary;
            if (summary != null && summary.priority > 1)
                return summary;
        }
        return null;
    }

    /**
     * Defaults to off when the key has never been written.
     */
    public boolean isNotificationDotsEnabled() {
        return this.prefs.getBoolean(NOTIFICATION_DOTS_KEY, false);
    }

    /**
     * True when any one of these holds: a listener is already bound, dots are off, or the
     * component is missing from settings; callers start the listening task only when this is
     * false.
     */
    public boolean needsListenerRebind() {
        NotificationListener.Companion.getClass();
        return ListenerHolder.getListener() != null
                || !this.dotsEnabled
                || !this.isListenerInSettings();
    }

    public void onDotChanged(ComponentUserKey key, NotificationGroup group, boolean removed) {
        // Listeners are notified from last to first.
        ArrayList<NodeVisitor> list = dotControllers.items;
        if (!list.isEmpty()) {
            int i = list.size() - 1;
            if (i >= 0) {
                while (true) {
                    int idx = i--;
                    list.get(idx).onDotChanged(key, group, removed);
                    if (i < 0) break;
                }
            }
        }
    }

    /**
     * Forwards a media data event to every dot controller, in the same last-to-first order as
     * onDotChanged.
     */
    public void onDataEvent(DataEvent event) {
        ArrayList<NodeVisitor> list = dotControllers.items;
        if (!list.isEmpty()) {
            int i = list.size() - 1;
            if (i >= 0) {
                while (true) {
                    int idx = i--;
                    list.get(idx).onDataEvent(event);
                    if (i < 0) break;
                }
            }
        }
    }

    public void onListenerConnected() {
        NotificationListener.Companion.getClass();
        // Assigned before the instance check, so it is set even when getListener returns null.
        NotificationListener.callback = this;
        NotificationListener listener = ListenerHolder.getListener();
        if (listener == null)
            return;
        listener.registry.dispatcher = this;
        // Replays each group still marked active with its pending-removal flag, then clears both
        // flags so the group is not replayed again.
        for (Object o : listener.registry.entries.values()) {
            NotificationGroup group = (NotificationGroup) o;
            if (!group.active) continue;
            boolean removed = group.pendingRemoval;
            this.onDotChanged(group.key, group, removed);
            group.active = false;
            group.pendingRemoval = false;
        }
        MediaSessionTracker tracker = listener.mediaTracker;
        tracker = tracker != null ? tracker : null;
        // Hooks the media tracker and forwards its current media once if an update was pending,
        // clearing that flag afterwards.
        tracker.callback = this;
        if (tracker.pendingUpdate) {
            this.onDataEvent(tracker.currentMedia);
            tracker.pendingUpdate = false;
        }
        // Called only after the dispatcher and media callbacks are set.
        listener.refresh();
    }

    /**
     * Clears the static callback and, when a listener instance exists, its registry dispatcher and
     * media callback, so none of them still points at this manager.
     */
    public void onListenerDisconnected() {
        NotificationListener.Companion.getClass();
        NotificationListener.callback = null;
        NotificationListener listener = ListenerHolder.getListener();
        if (listener != null) {
            listener.registry.dispatcher = null;
            listener.mediaTracker.callback = null;
        }
    }

    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Changes to other preferences are ignored.
        if (!EqualityUtils.isSame(key, NOTIFICATION_DOTS_KEY))
            return;
        // Updated before the controllers and needsListenerRebind run, since the lookups and the
        // start check read it.
        this.dotsEnabled = this.isNotificationDotsEnabled();
        ArrayList<NotificationOnboardingController> controllers = this.enabledListeners.items;
        if (!controllers.isEmpty()) {
            int i = controllers.size() - 1;
            if (i >= 0) {
                while (true) {
                    int idx = i--;
                    // Each onboarding controller resubscribes, last to first.
                    controllers.get(idx).subscribeEvents();
                    if (i < 0) break;
                }
            }
        }
        // Same start condition as the constructor.
        this.accessMissing = this.needsListenerRebind();
        if (!this.accessMissing)
            CoroutineLauncher.launch(this.scope, null, 0,
                    new StartListeningTask(this, null, 24), 3);
        NotificationListener.Companion.getClass();
        NotificationListener listener = ListenerHolder.getListener();
        ListenerRegistry registry = listener != null ? listener.registry : null;
        if (registry == null)
            return;
        // Every existing group is then sent to every dot controller with removed set to true,
        // whichever way the preference changed.
        for (Object o : registry) {
            Map.Entry me = (Map.Entry) o;
            ArrayList<NodeVisitor> list = this.dotControllers.items;
            if (!list.isEmpty()) {
                int i = list.size() - 1;
                if (i >= 0) {
                    while (true) {
                        int idx = i--;
                        list.get(idx).onDotChanged((ComponentUserKey) me.getKey(),
                                (NotificationGroup) me.getValue(), true);
                        if (i < 0) break;
                    }
                }
            }
        }
    }
}
