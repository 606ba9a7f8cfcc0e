package dralalio.launcher.notification;

import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.ComponentUserKey;
import app.core.ListenerRegistry;
import app.core.MediaSessionTracker;
import app.core.NotificationEntry;
import app.core.NotificationGroup;
import app.core.RankingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The app's notification listener. The system binds it (manifest: BIND_NOTIFICATION_LISTENER_SERVICE)
 * once notification access is granted; while it is connected it is the live instance that the
 * notification dots, previews, media controls and the summary read.
 */
public class NotificationListener extends NotificationListenerService {
    public static final Companion Companion = new Companion();

    /** The connected listener; null while none is connected. */
    public static NotificationListener instance;

    /**
     * The notification dots' manager while the listener is connected (NotificationDotsManager sets
     * itself on connect and clears it on disconnect); the live service itself is {@link #instance}.
     */
    public static app.core.ListenerCallback callback;

    /** The work scope of the current connection; null while the listener is not connected. */
    public CoroutineScope connection;

    /**
     * What a notification's record is written with when it is removed (SuspendBlock 25): the user profiles (UserProfileService, a
     * UserCache) and the time zone (FolderController, a TimeZoneMonitor), each from the container when first read.
     */
    public final kotlin.Lazy<Object> clockRef = org.koin.java.KoinJavaComponent.inject(app.core.UserProfileService.class, null, null);
    public final kotlin.Lazy<Object> folderRef = org.koin.java.KoinJavaComponent.inject(app.core.FolderController.class, null, null);
    /** The database the removed notification's record is written to (SuspendBlock 25), from the container when first read. */
    public final kotlin.Lazy<Object> databaseRef = org.koin.java.KoinJavaComponent.inject(dralalio.launcher.savesystem.Database.class, null, null);

    /** The shown notifications, one group per app and user (what the dots and previews read). */
    public final ListenerRegistry registry = new ListenerRegistry();

    /** The same groups under the name that the media tracker reads. */
    public final Map<ComponentUserKey, NotificationGroup> groups = registry.entries;

    /** Where the notification cleaner reads the shown notifications from (getActiveEntries). */
    public final NotificationListener source = this;

    /** The media sessions and the notification that stands for the playing one; made on create. */
    public MediaSessionTracker mediaTracker;

    /** The active-sessions listener added on connect; removed on disconnect. */
    private MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;

    /** The notification batching (null while batching is off: nothing holds back notifications). */
    public b.NotificationCleaner cleaner;

    /** The last status set for each notification key (the batching's -4 and the silencing's -1/-2). */
    public final Map<String, Integer> statuses = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        this.mediaTracker = new MediaSessionTracker(this, new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        this.connection = CoroutineScopeKt.MainScope();
        instance = this;
        // With the notification summary on, the cleaner holds back what it batches (processNotification), working in
        // this connection's scope, with the database's batch store (as SuspendBlock reads it; the container's BatchDatabase
        // key names another thing, FeatureGate); nothing calls its Notifier.
        // The app's preferences file, as the container's SharedPreferences opens it (DefinitionFactory 17).
        android.content.SharedPreferences preferences = getSharedPreferences("dralalio.launcher_preferences", 0);
        if (preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false)) {
            CoroutineScope scope = this.connection;
            this.cleaner = new b.NotificationCleaner(this, false, preferences, scope::getCoroutineContext,
                    org.koin.java.KoinJavaComponent.get(app.core.ItemFilter.class), org.koin.java.KoinJavaComponent.get(app.core.UserProfileService.class),
                    org.koin.java.KoinJavaComponent.get(app.core.LocalDateTimeFormatter.class),
                    ((dralalio.launcher.savesystem.Database) databaseRef.getValue()).getBatchDatabase(),
                    org.koin.java.KoinJavaComponent.get(app.core.SubscriptionHub.class),
                    org.koin.java.KoinJavaComponent.get(app.core.ActionDispatcher7.class), this, () -> { },
                    org.koin.java.KoinJavaComponent.get(app.core.LazyNotificationManager.class));
        }
        MediaSessionTracker tracker = this.mediaTracker;
        if (tracker != null) {
            try {
                MediaSessionManager.OnActiveSessionsChangedListener changes = controllers ->
                        tracker.onControllersChanged(controllers != null ? controllers : Collections.emptyList());
                tracker.sessionManager.addOnActiveSessionsChangedListener(changes, tracker.componentName, tracker.handler);
                this.sessionsListener = changes;
                changes.onActiveSessionsChanged(tracker.sessionManager.getActiveSessions(tracker.componentName));
            } catch (SecurityException | NullPointerException ignored) {
                // No access to the media sessions: the tracker keeps no controllers.
            }
        }
        refresh();
        if (callback != null) {
            callback.onListenerConnected();
        }
    }

    /** Rebuilds the groups from the notifications that the system shows now. */
    public void refresh() {
        StatusBarNotification[] active;
        try {
            active = getActiveNotifications();
        } catch (SecurityException | IllegalStateException e) {
            active = null;
        }
        this.registry.clear();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                onNotificationPosted(sbn);
            }
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        Ranking ranking = new Ranking();
        try {
            RankingMap map = getCurrentRanking();
            if (map == null || !map.getRanking(sbn.getKey(), ranking)) {
                ranking = new Ranking();
            }
        } catch (SecurityException | IllegalStateException e) {
            ranking = new Ranking();
        }
        NotificationEntry entry = new NotificationEntry(this, sbn, new RankingInfo(ranking), 16);
        // An entry that the batching holds back is not shown.
        b.NotificationCleaner batching = this.cleaner;
        if (batching != null && batching.processNotification(entry)) {
            return;
        }
        NotificationGroup group = this.registry.entries.get(entry.packageKey);
        if (group == null) {
            group = new NotificationGroup(this.registry, entry.packageKey);
            this.registry.entries.put(entry.packageKey, group);
        }
        ArrayList items = group.items;
        items.remove(entry);
        items.add(entry);
        updateGroup(group);
        if (this.mediaTracker != null) {
            this.mediaTracker.updateNotification(entry, true);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        NotificationGroup group = this.registry.entries.get(new ComponentUserKey(sbn.getPackageName(), sbn.getUser()));
        if (group == null) {
            return;
        }
        for (Object o : group.items) {
            NotificationEntry entry = (NotificationEntry) o;
            if (entry.statusBarNotification.getKey().equals(sbn.getKey())) {
                removeEntry(entry, null);
                return;
            }
        }
    }

    /** Every shown notification, group by group. */
    public ArrayList getActiveEntries() {
        return this.registry.flattenAll();
    }

    /** Records the status that the batching gives a notification, and takes it off the shown ones. */
    public void setStatus(int status, NotificationEntry entry) {
        this.statuses.put(entry.statusBarNotification.getKey(), status);
        removeEntry(entry, status);
    }

    /** Takes the entry off its group (it is no longer shown); reason is the status that hid it, if any. */
    public void removeEntry(NotificationEntry entry, Integer reason) {
        NotificationGroup group = this.registry.entries.get(entry.packageKey);
        if (group != null && group.items.remove(entry)) {
            updateGroup(group);
        }
        if (this.mediaTracker != null) {
            this.mediaTracker.updateNotification(entry, false);
        }
    }

    /** The summary of the group that a grouped notification belongs to, or null. */
    public NotificationEntry findEntry(NotificationEntry child) {
        NotificationGroup group = this.registry.entries.get(child.packageKey);
        String groupKey = child.notification.getGroup();
        if (group == null || groupKey == null) {
            return null;
        }
        for (Object o : group.items) {
            NotificationEntry entry = (NotificationEntry) o;
            if (entry != child && entry.isGroupSummary && groupKey.equals(entry.notification.getGroup())) {
                return entry;
            }
        }
        return null;
    }

    /** Orders the group by rank, makes its first entry the one its dot shows, and tells the dots. */
    private void updateGroup(NotificationGroup group) {
        Collections.sort(group.items);
        group.summary = group.items.isEmpty() ? null : (NotificationEntry) group.items.get(0);
        group.notifyChanged();
    }

    @Override
    public void onListenerDisconnected() {
        disconnect();
        super.onListenerDisconnected();
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    private void disconnect() {
        if (instance == this && callback != null) {
            callback.onListenerDisconnected();
        }
        MediaSessionManager.OnActiveSessionsChangedListener changes = this.sessionsListener;
        this.sessionsListener = null;
        if (changes != null && this.mediaTracker != null) {
            this.mediaTracker.sessionManager.removeOnActiveSessionsChangedListener(changes);
        }
        CoroutineScope scope = this.connection;
        this.connection = null;
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        if (instance == this) {
            instance = null;
        }
    }

    /** Static access from Kotlin-style callers (NotificationListener.Companion). */
    public static final class Companion {
    }
}
