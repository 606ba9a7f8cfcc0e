/*
 * Supplies a banner card for a usage-breaker message key and decides whether isMuted reports true,
 * using a per-type enabled map, the runtime permission and the "usage-breaker" channel. Both
 * interface methods first resolve the key to a NotificationType through findByType. A key it
 * rejects therefore fails before any card is built or any state is looked up.
 */
package app.core;

import android.app.NotificationChannel;

import dralalio.launcher.R;

import java.util.LinkedHashMap;

public final class UsageBreakerNotifier implements BatchActionProvider {
    public final PermissionRequester2 context;
    public final LazyNotificationManager notifications;
    public final BatchSettings repository;
    public final CardBuilder messenger;
    public final AppCoroutineScope scheduler;
    public final SubscriptionUpdater eventBus;
    /**
     * Keyed by NotificationType with Boolean values; isMuted requires an entry for every type it
     * is asked about.
     */
    public final LinkedHashMap enabledStates;

    public UsageBreakerNotifier(PermissionRequester2 permissionRequester2, LazyNotificationManager lazyNotificationManager, BatchSettings batchSettings, CardBuilder cardBuilder, AppCoroutineScope scheduler, SubscriptionUpdater eventBus) {
        this.context = permissionRequester2;
        this.notifications = lazyNotificationManager;
        this.repository = batchSettings;
        this.messenger = cardBuilder;
        this.scheduler = scheduler;
        this.eventBus = eventBus;
        this.enabledStates = new LinkedHashMap();
    }

    public static NotificationType findByType(MessageKey messageKey) {
        ValueIterator valueIterator = new ValueIterator(0, NotificationType.ALL);
        Object obj = null;
        while (true) {
            if (!valueIterator.hasNext()) {
                break;
            }
            Object next = valueIterator.next();
            NotificationType notificationType = (NotificationType) next;
            notificationType.getClass();
            // The test compares only messageKey, so the first element of NotificationType.ALL is
            // returned when the key is USAGE_BREAKER_NO_NOTIFICATIONS. Any other key, or an empty
            // ALL, leaves obj null and goes to JvmHaltError.fail.
            if (MessageKey.USAGE_BREAKER_NO_NOTIFICATIONS == messageKey) {
                obj = next;
                break;
            }
        }
        NotificationType notificationType2 = (NotificationType) obj;
        if (notificationType2 != null) {
            return notificationType2;
        }
        JvmHaltError.fail(messageKey);
        return null;
    }

    @Override // app.core.BatchActionProvider
    public final TipCard buildBanner(MessageKey messageKey, CardContext cardContext) {
        NotificationType findByType = findByType(messageKey);
        // The dispatcher carries this notifier and the resolved type as the card's action, under
        // variant 14.
        ViewActionDispatcher viewActionDispatcher = new ViewActionDispatcher(14, this, findByType);
        return CardBuilder.build(this.messenger, cardContext, R.string.usage_breaker_no_notifications, null, 0, R.drawable.ic_ip_act_bell_off, null, viewActionDispatcher, 220);
    }

    @Override // app.core.BatchActionProvider
    public final boolean isMuted(MessageKey messageKey) {
        NotificationType findByType = findByType(messageKey);
        LinkedHashMap linkedHashMap = this.enabledStates;
        Object orThrow = linkedHashMap.get(findByType);
        // A missing entry goes to Preconditions.failWith; false is returned only if that call
        // returns.
        if (orThrow == null) {
            Preconditions.failWith("Required value was null.");
            return false;
        }
        if (((Boolean) orThrow).booleanValue()) {
            // The permission check applies only when FeatureFlags.notificationPermissionRequired
            // is set; a denied permission yields true without looking at the channel.
            if (!FeatureFlags.notificationPermissionRequired || ((PermissionRequester) this.context).isGranted("android.permission.POST_NOTIFICATIONS")) {
                LazyNotificationManager lazyNotificationManager = this.notifications;
                NotificationChannel notificationChannel = lazyNotificationManager.services.getValue().notificationManager.getNotificationChannel("usage-breaker");
                // Importance 0 is NotificationManager.IMPORTANCE_NONE, a blocked channel. For
                // example, an entry of true, a granted permission, channel importance 3 and app
                // notifications turned off give true at the last return.
                if (notificationChannel != null && notificationChannel.getImportance() == 0) {
                    return true;
                }
                if (lazyNotificationManager.services.getValue().notificationManager.areNotificationsEnabled()) {
                    return false;
                }
            }
            return true;
        }
        // A stored false yields false regardless of permission or channel state.
        return false;
    }
}
