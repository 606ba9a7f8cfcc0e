/*
 * Batches notifications from other apps. Each eligible notification is snoozed for a long interval
 * and stood in for by one summary notification from this app. The summary is first a reminder
 * showing when the batch arrives, and later an 'arrived' summary that opens
 * BatchedNotificationsActivity. processNotification handles each active notification: the
 * constructor runs it over a snapshot, and reprocessAll runs it again when a preference or the
 * current user's list changes. getNextBatchTime derives the batch time from a stored last-check
 * timestamp, and loadSnoozedEntries rebuilds the batched list from the listener's snoozed
 * notifications and database records. summaryPosted, isReminder and batchedPackages hold the
 * summary state, and release undoes the two listener registrations the constructor makes.
 */
package b;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.*;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class NotificationCleaner implements
        BatchPolicy,
        SharedPreferences.OnSharedPreferenceChangeListener,
        NotificationCallback {
    /**
     * Shared instance of the companion type, created once when the class is loaded.
     */
    public static final NotificationCleanerCompanion Companion = new NotificationCleanerCompanion();

    /**
     * Listener service that this class snoozes, cancels and marks notifications through, and whose
     * source supplies the active entries.
     */
    public final NotificationListener listener;

    /**
     * Holds the two batching flags and the last-check timestamp; this class registers on it for
     * change callbacks.
     */
    public final SharedPreferences preferences;

    // 协程作用域
    public final TaskScope scope;

    /**
     * Also cast to AppListHolder to get currentUser and to add or remove this as a user-state
     * listener.
     */
    public final ItemFilter registry;
    /**
     * Maps a notification's user to a key for excludedNames and, as a UserCache, to a serial for
     * database lookups.
     */
    public final UserProfileService userResolver;
    public final LocalDateTimeFormatter formatter;

    /**
     * Queried by loadSnoozedEntries to recover stored channel, category, flag and status data for
     * snoozed notifications.
     */
    public final BatchDatabase database;
    /**
     * Told through updateSubscription whenever the summary state changes, so that isEligible is
     * asked again.
     */
    public final SubscriptionHub eventBus;
    public final ActionDispatcher7 settings;
    public final Context context;
    public final Notifier notifier;
    /**
     * Lazily resolves the notification manager; used to create the channel, post the summary slot
     * and cancel it.
     */
    public final LazyNotificationManager notificationManagerLazy;

    // 聚合与用户偏好配置
    public final ArrayList batchedPackages = new ArrayList();
    /**
     * Sorted entries from the last loadSnoozedEntries call; snoozeEntry searches them for a
     * matching group summary.
     */
    public List batchedEntries = EmptyItems.INSTANCE;
    /**
     * May be null; when set, its host is told to refresh after a notification is batched or
     * snoozed.
     */
    public BatchController batchController;
    /**
     * Taken from the registry at construction; onUserStateChanged ignores other users, and
     * loadExcludedNames iterates it as AppEntry items.
     */
    public final LoadedItem currentUser;

    //摘要状态
    public boolean summaryPosted;
    /**
     * True while the posted summary is the reminder form (arrival time) rather than the arrived
     * form; cancelSummary leaves it unchanged.
     */
    public boolean isReminder;
    /**
     * Built from currentUser's AppEntry info values; a notification whose user key is in this set
     * is batched.
     */
    public Set excludedNames;
    /**
     * When true, notifications with importance 2 or lower are batched; read from preferences with
     * a default of false.
     */
    public boolean batchSilently;
    /**
     * When true, conversation notifications are never batched; defaults to true.
     */
    public boolean excludeConversations;

    // 已静默的条目，重新发布且时间相同时取消
    public final ArrayList silencedEntries = new ArrayList();

    /**
     * Batched notifications are snoozed for 24 hours (86,400,000 ms) where snoozeSupported holds,
     * otherwise for 6 hours (21,600,000 ms).
     */
    public static final long snoozeDuration = FeatureFlags.snoozeSupported ? 86400000L : 21600000L;

    /**
     * Packages that are never batched, this app among them; shouldBatch also rejects any package
     * name starting with com.android.
     */
    public static final Set excludedPackages =
            ArrayUtils.toSet(new String[]{"dralalio.launcher", "android", "com.samsung.android.app.smartcapture", "com.google.android.flipendo"});

    /**
     * Notification categories that are never batched, whatever the preferences say.
     */
    public static final Set excludedCategories = ArrayUtils.toSet(new NotificationCategory[]{
            NotificationCategory.ALARM,
            NotificationCategory.CALL,
            NotificationCategory.TRANSPORT,
            NotificationCategory.SYSTEM,
            NotificationCategory.STOPWATCH});

    /**
     * When saveCheckTime is true, the batch clock restarts from now before any pending
     * notification is processed.
     */
    public NotificationCleaner(NotificationListener listener,
                               boolean saveCheckTime,
                               SharedPreferences preferences,
                               TaskScope scope,
                               ItemFilter registry,
                               UserProfileService userResolver,
                               LocalDateTimeFormatter formatter,
                               BatchDatabase batchDatabase,
                               SubscriptionHub eventBus,
                               ActionDispatcher7 settingsFactory,
                               Context context,
                               Notifier notifier,
                               LazyNotificationManager notificationManagerLazy) {

        this.listener = listener;
        this.preferences = preferences;

        this.scope = scope;

        this.registry = registry;
        this.userResolver = userResolver;
        this.formatter = formatter;

        this.database = batchDatabase;
        this.eventBus = eventBus;
        this.settings = settingsFactory;
        this.context = context;
        this.notifier = notifier;
        this.notificationManagerLazy = notificationManagerLazy;

        // The registry must be an AppListHolder, or this cast and the later add/remove listener
        // casts throw ClassCastException.
        this.currentUser = ((AppListHolder) registry).loadedItem;
        // The set and both flags are loaded before the first processNotification pass below,
        // because shouldBatch reads them.
        this.excludedNames = this.loadExcludedNames();
        this.batchSilently = this.preferences.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
        this.excludeConversations = this.preferences.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
        if (saveCheckTime) {
            this.saveLastCheckTime();
        }

        // 快照待处理列表
        ArrayList pendingNotifications = listener.source.getActiveEntries();

        // Starts a sync coroutine in mode 0 on this class's scope; the loop below runs without
        // waiting for it.
        CoroutineLauncher.launch(this.scope, null, 0, new NotificationSyncLambda(this, null, 0), 3);

        // 处理待处理列表
        for (Object pendingObject : pendingNotifications) {
            NotificationEntry entry = (NotificationEntry) pendingObject;
            // The boolean result is ignored here; it only matters to callers that need to know
            // whether the entry was taken over.
            this.processNotification(entry);
        }

        // 注册监听器
        ((AppListHolder) this.registry).addListener(this);
        // Both listeners are registered only after the initial pass; release removes them again.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Returns true only when the entry was taken over, either cancelled as the repost of a
     * silenced entry or batched. For this app's own summary it always returns false.
     */
    public final boolean processNotification(NotificationEntry entry) {
        StatusBarNotification currentInfo = entry.statusBarNotification;
        boolean isOwnBatch = isOwnBatchNotification(currentInfo);
        TaskScope mScope = this.scope;
        NotificationListener mListener = this.listener;

        if (isOwnBatch) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: if the next batch time is 15:00 and it is now 13:30, the summary is snoozed
            // for 5,400,000 ms and comes back at 15:00.
            long nextTime = getNextBatchTime(currentTimeMillis);
            if (nextTime > currentTimeMillis) {
                mListener.snoozeNotification(currentInfo.getKey(), nextTime - currentTimeMillis);
                return false;
            }
            // The reminder summary has resurfaced on or after the batch time, so it is removed and
            // a mode-3 sync is launched, presumably to post the arrived form.
            if (this.isReminder) {
                cancelSummary();
                CoroutineLauncher.launch(mScope, null, 0, new NotificationSyncLambda(this, null, 3), 3);
                return false;
            }
        } else {
            // A silenced entry is cleared from the list on its first repost whether or not it
            // matches, so at most one repost per silence gets cancelled.
            if (!silencedEntries.isEmpty()) {
                NotificationEntry targetEntry = null;
                for (Object o : silencedEntries) {
                    NotificationEntry se = (NotificationEntry) o;
                    if (EqualityUtils.areEqual(se, entry)) {
                        targetEntry = se;
                        break;
                    }
                }
                if (targetEntry != null) {
                    silencedEntries.remove(targetEntry);
                    // An equal `when` timestamp means this is the same notification coming back
                    // from the brief snooze in snoozeEntry. A changed timestamp means a real
                    // update, which falls through to normal batching.
                    if (targetEntry.notification.when == entry.notification.when) {
                        mListener.cancelNotification(targetEntry.statusBarNotification.getKey());
                        return true;
                    }
                }
            }
            if (this.shouldBatch(entry)) {
                try {
                    mListener.snoozeNotification(currentInfo.getKey(), snoozeDuration);
                    // Status -4 marks the entry as batched; loadSnoozedEntries does not treat -4
                    // as a re-add code.
                    mListener.setStatus(-4, entry);
                    // While an arrived summary is showing, a package not already listed in it
                    // triggers a mode-3 sync. Otherwise the reminder form is posted or reposted
                    // with the arrival time.
                    if (!this.isReminder && this.summaryPosted) {
                        if (!this.batchedPackages.contains(entry.packageKey)) {
                            CoroutineLauncher.launch(mScope, null, 0, new NotificationSyncLambda(this, null, 3), 3);
                        }
                    } else {
                        postSummary(null, true, false);
                    }
                } catch (Exception err) {
                    // Any failure while snoozing, marking or posting is reported, and the entry
                    // counts as not batched.
                    ErrorReporter3.report(err);
                    return false;
                }
                BatchController mBatchController = this.batchController;
                if (mBatchController != null) {
                    BatchHost mBatchHost = mBatchController.host;
                    if (mBatchHost != null) {
                        CoroutineLauncher.launch(mBatchHost.scope, null, 0, new HostLambda(mBatchHost, null, 1), 3);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Rules are checked in order: a conversation with excludeConversations set is rejected first.
     * Only dismissible, non-silent notifications can then pass, and system, listed-package and
     * listed-category notifications are rejected. Finally it needs either low importance under
     * batchSilently, or a user key found in excludedNames.
     */
    public final boolean shouldBatch(NotificationInfo notification) {
        if (notification.isConversation() && this.excludeConversations) {
            return false;
        }
        if (notification.isDismissible() && !notification.isSilent()) {
            String pkgName = notification.getPackageName();
            if (StringMatcher.startsWith(pkgName, "com.android", false)) {
                return false;
            }
            if (excludedPackages.contains(pkgName)) {
                return false;
            }
            if (excludedCategories.contains(notification.getCategory())) {
                return false;
            }
            // Example: with batchSilently on, an importance-2 notification is batched even if its
            // user key is not in excludedNames. At importance 3 it needs that key.
            return (this.batchSilently && notification.getImportance() <= 2)
                    || (this.excludedNames.contains(notification.getUserKey(this.userResolver)));
        }
        return false;
    }

    /**
     * Identifies this app's summary: id 0 in this app's package for the current process user. id 0
     * is also the id cancelSummary cancels.
     */
    public static boolean isOwnBatchNotification(StatusBarNotification sbn) {
        return sbn.getId() == 0
                && EqualityUtils.areEqual(sbn.getPackageName(), "dralalio.launcher")
                && EqualityUtils.areEqual(sbn.getUser(), android.os.Process.myUserHandle());
    }

    /**
     * Silences one entry: customImportance picks status -1, otherwise -2. The entry is added to
     * silencedEntries so that its repost with the same `when` is cancelled by processNotification.
     */
    public final void snoozeEntry(NotificationEntry entry, boolean customImportance) {
        Notification notification = entry.notification;

        // 静默条目
        int statusValue = customImportance ? -1 : -2;
        NotificationListener mListener = this.listener;
        mListener.setStatus(statusValue, entry);
        this.silencedEntries.add(entry);

        // 短暂延后通知
        if (FeatureFlags.snoozeSupported) {
            // A 1 ms snooze makes the notification repost almost at once, which is the repost
            // processNotification then cancels.
            mListener.snoozeNotification(entry.statusBarNotification.getKey(), 1L);
        }

        BatchController mBatchController = this.batchController;
        NotificationEntry summaryEntry = null;
        if (mBatchController != null) {
            PendingBatch pendingBatch = mBatchController.pending;
            // Clears the controller's pending batch if it refers to this entry, so the controller
            // does not keep acting on an entry that is now silenced.
            if (entry.equals(pendingBatch != null ? pendingBatch.holder.entry : null)) {
                mBatchController.pending = null;
            }
            BatchHost mBatchHost = mBatchController.host;
            if (mBatchHost != null) {
                CoroutineLauncher.launch(mBatchHost.scope, null, 0, new HostLambda(mBatchHost, null, 2), 3);
            }
        }

        // For a plain group child, the group's summary in batchedEntries is silenced too. Only the
        // first other entry with the same package and group is checked, and only if it is a group
        // summary.
        if (!customImportance && notification.getGroup() != null && !entry.isGroupSummary) {
            PackageKey pkgKey = entry.packageKey;
            String group = notification.getGroup();
            ArrayList matchedSummaries = new ArrayList();
            for (Object candidateObject : this.batchedEntries) {
                NotificationEntry candidate = (NotificationEntry) candidateObject;
                if (EqualityUtils.areEqual(candidate.packageKey, pkgKey)
                        && !candidate.equals(entry)
                        && EqualityUtils.areEqual(candidate.notification.getGroup(), group)) {
                    matchedSummaries.add(candidate);
                }
            }
            NotificationEntry firstSummary = (NotificationEntry) CollectionsHelper.firstOrNull(matchedSummaries);
            if (firstSummary != null && firstSummary.isGroupSummary) {
                summaryEntry = firstSummary;
            }
            if (summaryEntry != null) {
                // The recursion ends after one level: the summary entry has isGroupSummary set, so
                // the group branch is skipped for it.
                snoozeEntry(summaryEntry, false);
            }
        }
    }

    /**
     * Builds and posts the summary in one of two forms. arrivalsOnly gives the reminder form with
     * the arrival time and no auto-cancel. Otherwise it gives the arrived form, which auto-cancels
     * and opens BatchedNotificationsActivity. postTime becomes the title and may be null.
     */
    public final void postSummary(String postTime, boolean arrivalsOnly, boolean isBatchedSummary) {
        Context mContext = this.context;
        String reminderTitle = mContext.getString(R.string.notification_summary);
        // Creating the channel on every post is needed before the first notify on this channel;
        // repeating it with the same id is allowed.
        NotificationChannel channel = new NotificationChannel("batch_reminder", reminderTitle, 3);
        channel.setShowBadge(false);
        LazyNotificationManager mManagerLazy = this.notificationManagerLazy;
        mManagerLazy.services.getValue().notificationManager.createNotificationChannel(channel);
        NotificationBuilder notificationBuilder = new NotificationBuilder(mContext, "batch_reminder");
        Notification builderNotification = notificationBuilder.notification;

        if (arrivalsOnly) {
            builderNotification.icon = R.drawable.ic_clock_niagara_river;
            notificationBuilder.contentText = NotificationBuilder.textValue(this.getArrivalText());
            notificationBuilder.autoCancel = false;
        } else {
            builderNotification.icon = R.drawable.ic_inbox_niagara_river;
            notificationBuilder.contentText = NotificationBuilder.textValue(mContext.getText(R.string.notification_summary_arrived));
            // In the arrived form the timestamp shown is the computed batch time, not the moment
            // of posting.
            builderNotification.when = this.getNextBatchTime(System.currentTimeMillis());
            notificationBuilder.autoCancel = true;
            Intent bridgeIntent = new Intent(mContext, BatchedNotificationsActivity.class);
            // Clearing the task means a tap always opens a fresh BatchedNotificationsActivity
            // rather than resuming an older stack.
            bridgeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationBuilder.contentIntent = PendingIntent.getActivity(mContext, 0, bridgeIntent, FeatureFlags.immutableIntents ? PendingIntent.FLAG_IMMUTABLE : 0);
        }

        // Reposting the reminder for each new batched notification, or refreshing the labelled
        // summary, should not sound again.
        if (arrivalsOnly || isBatchedSummary) {
            notificationBuilder.onlyAlertOnce = true;
        }

        CharSequence summaryText = NotificationBuilder.textValue(postTime);
        notificationBuilder.title = summaryText;
        notificationBuilder.setFlag(8, true);
        notificationBuilder.setFlag(2, true);
        notificationBuilder.priority = 1;
        notificationBuilder.category = "reminder";
        notificationBuilder.groupSummary = false;
        notificationBuilder.groupKey = "batch_reminder";
        notificationBuilder.visibility = 0;
        notificationBuilder.color = mContext.getColor(R.color.niagara_river);
        Notification notification = notificationBuilder.build();
        mManagerLazy.notifySlot(NotificationSlot.NOTIFICATION_SUMMARY, notification);

        // State is updated only after notifySlot returns, so a throw while posting leaves
        // summaryPosted and isReminder as they were.
        this.summaryPosted = true;
        this.isReminder = arrivalsOnly;
        this.eventBus.updateSubscription(MessageKey.NOTIFICATION_BATCH_ARRIVED, this);

    }

    /**
     * Records which packages the summary covers and builds its title from the distinct non-null
     * category ids of the entries. With an empty list it clears the package list and returns
     * without posting or cancelling anything.
     */
    public final void updateSummary(List entries, boolean showLabels) {
        ArrayList mPackages = this.batchedPackages;
        mPackages.clear();
        if (entries.isEmpty()) {
            return;
        }
        for (Object entryObject : entries) {
            NotificationEntry entry = (NotificationEntry) entryObject;
            // batchedPackages may hold the same package key more than once; it is only used for
            // contains checks in processNotification.
            mPackages.add(entry.packageKey);
        }
        ArrayList rawIds = new ArrayList();
        for (Object categoryObject : entries) {
            NotificationEntry categoryEntry = (NotificationEntry) categoryObject;
            String catId = categoryEntry.getCategoryInfo().id;
            if (catId != null) {
                rawIds.add(catId);
            }
        }
        List distinctIds = CollectionsHelper.distinct(rawIds);
        String summary = CategoryLabels.buildSummary(
                distinctIds, 3, null, new ActionDispatcher9(13));
        this.postSummary(summary, false, showLabels);
    }

    public final void cancelSummary() {
        // A null tag with id 0 cancels the summary only if it was posted untagged under id 0.
        this.notificationManagerLazy.services.getValue().notificationManager.cancel(null, 0);
        this.summaryPosted = false;
        this.eventBus.updateSubscription(MessageKey.NOTIFICATION_BATCH_ARRIVED, this);
        this.batchedPackages.clear();
    }

    @Override
    public final void onUserStateChanged(LoadedItem user,
                                         List added,
                                         List removed,
                                         List shortcutAdded,
                                         List shortcutRemoved,
                                         boolean repaintRequired,
                                         boolean fullUpdate) {
        // Full updates are skipped, so excludedNames and the batching decisions refresh only on
        // partial changes for this user.
        if (user.equals(this.currentUser) && !fullUpdate) {
            this.excludedNames = this.loadExcludedNames();
            this.reprocessAll();
        }
    }

    /**
     * Returns a set, so duplicate info values from currentUser collapse into one.
     */
    public final Set loadExcludedNames() {
        Iterable users = this.currentUser;
        Collection collector = new ArrayList(CollectionUtils.collectTo(users, 10));
        for (Object obj : users) {
            AppEntry user = (AppEntry) obj;
            collector.add(user.info);
        }
        return CollectionsHelper.toSet(collector);
    }

    /**
     * Splits the listener's snoozed notifications, leaving out this app's summary, into a batched
     * list and a list of entries to post again. It also stores the sorted batched list in
     * batchedEntries. If none can be read, it returns two empty lists and leaves batchedEntries
     * unchanged.
     */
    public final LoadResult loadSnoozedEntries() {
        NotificationListenerService mListenerService = this.listener;
        StatusBarNotification[] snoozedList;
        try {
            snoozedList = mListenerService.getSnoozedNotifications();
            if (snoozedList == null) {
                snoozedList = new StatusBarNotification[0];
            }
        } catch (SecurityException | OutOfMemoryError ignored) {
            snoozedList = new StatusBarNotification[0];
        } catch (Exception err) {
            ErrorReporter3.report(err);
            snoozedList = new StatusBarNotification[0];
        }
        int arrayLength = snoozedList.length;
        EmptyItems resultMain = EmptyItems.INSTANCE;
        if (arrayLength == 0) {
            return new LoadResult(resultMain, resultMain);
        }

        ArrayList batchedList = new ArrayList(snoozedList.length);
        ArrayList postedList = new ArrayList();
        int childNotificationCount = snoozedList.length;
        for (int childIndex = 0; childIndex < childNotificationCount; ++childIndex) {
            StatusBarNotification item = snoozedList[childIndex];
            if (!isOwnBatchNotification(item)) {
                Integer snoozeCode = null;
                NotificationRecord record;
                try {
                    BatchDatabase mDatabase = this.database;
                    String pkgName = item.getPackageName();
                    UserProfileService mUserResolver = this.userResolver;
                    UserHandle user = item.getUser();
                    long userSerial = ((UserCache) mUserResolver).getSerialForUser(user);
                    // Records are looked up by post time, key hash, package and user serial, so a
                    // notification reposted with a new post time will not match an older record.
                    int notificationHash = item.getKey().hashCode();
                    long postTime = item.getPostTime();
                    record = DatabaseQuery.query(mDatabase.connection, true, true,
                            new EntryQueryParams(postTime, notificationHash, pkgName, userSerial, mDatabase));
                } catch (SQLException err) {
                    ErrorReporter3.report(err);
                    record = null;
                }
                if (record != null) {
                    snoozeCode = record.flags.snoozeCode;
                }

                RankingInfo rankingWrapper;
                if (record != null) {
                    RecordMetadata meta = record.meta;
                    String chanId = meta.channelId;
                    String chanTitle = meta.channelName;
                    String catId = meta.category;
                    NotificationFlags flags = record.flags;
                    // With a stored record, the ranking is rebuilt from saved channel, category,
                    // sentiment and importance values; without one, a default Ranking is used.
                    rankingWrapper = new RankingInfo(
                            true, false, false, chanId, chanTitle, catId,
                            (flags.bits & 0x40) == 64,
                            flags.userSentiment,
                            resultMain,
                            resultMain,
                            flags.importance,
                            null);
                } else {
                    NotificationListenerService.Ranking empty = new NotificationListenerService.Ranking();
                    rankingWrapper = new RankingInfo(empty);
                }
                NotificationEntry entry = new NotificationEntry(this.context, item, rankingWrapper, 8);
                // Codes -1 and -2 are the status values snoozeEntry sets, and -3 joins them. Any
                // other code, or no record, means a plain batched entry.
                boolean criterionReadd = snoozeCode != null && snoozeCode == -3 || snoozeCode != null && snoozeCode == -2 || snoozeCode != null && snoozeCode == -1;
                if (criterionReadd) {
                    // record is non-null here because snoozeCode is only set from a record. If the
                    // stored postedAt equals the notification's `when`, it is the unchanged
                    // notification and goes to postedList; otherwise it is kept as batched.
                    if (record.flags.postedAt == item.getNotification().when) {
                        postedList.add(entry);
                    } else {
                        batchedList.add(entry);
                    }
                    continue;
                }

                batchedList.add(entry);
            }
        }

        SortUtils.sort(batchedList);
        this.batchedEntries = batchedList;
        return new LoadResult(batchedList, postedList);
    }

    /**
     * Returns null once the current time is past the next batch time; otherwise it returns the
     * arrival string with the formatted batch time.
     */
    public final String getArrivalText() {
        long currentTimeMillis = System.currentTimeMillis();
        long nextBatchTime = this.getNextBatchTime(currentTimeMillis);
        if (currentTimeMillis > nextBatchTime) {
            return null;
        }
        return this.context.getString(R.string.notification_summary_arrives_at, ((TimeTextFormatter) this.formatter).format(nextBatchTime));
    }

    /**
     * The next batch is the stored last-check time rounded to the nearest hour plus six hours.
     * Example: 09:20 gives 15:00, and 09:45 plus 7 hours is 16:45, cut to 16:00.
     */
    public final long getNextBatchTime(long currentTime) {
        long lastCheckTime = this.preferences.getLong(
                "dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", currentTime);
        // An equal value usually means nothing was stored, so the clock is started now.
        // saveLastCheckTime stores a fresh System.currentTimeMillis(), which may differ slightly
        // from currentTime.
        if (lastCheckTime == currentTime) {
            this.saveLastCheckTime();
        }
        Calendar memberCalendar = Calendar.getInstance();
        memberCalendar.setTimeInMillis(lastCheckTime);
        int offsetHours = memberCalendar.get(Calendar.MINUTE) < 30 ? 6 : 7;
        memberCalendar.add(Calendar.HOUR_OF_DAY, offsetHours);
        memberCalendar.set(Calendar.MINUTE, 0);
        memberCalendar.set(Calendar.SECOND, 0);
        memberCalendar.set(Calendar.MILLISECOND, 0);
        return memberCalendar.getTimeInMillis();
    }

    public final void saveLastCheckTime() {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong(
                "dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME",
                currentTimeMillis
        );
        // apply writes the change asynchronously, so a read made right after already sees the new
        // value in memory.
        editor.apply();
    }

    @Override
    public final boolean isEligible(MessageKey key) {
        // The in-app card is offered only while the arrived form of the summary is showing, not
        // the reminder.
        if (key == MessageKey.NOTIFICATION_BATCH_ARRIVED) {
            return this.summaryPosted && !this.isReminder;
        }
        // Any other key breaks the contract; the return after fail is reached only if fail
        // returns.
        Requirements.fail("Failed requirement.");
        return false;
    }

    @Override
    public final TipCard buildAction(MessageKey key, CardContext context) {
        if (key == MessageKey.NOTIFICATION_BATCH_ARRIVED) {
            CardBuilder b2 = context.builder;
            ActionDispatcher8 actionClick = new ActionDispatcher8(29, this);
            // Builds the card shown for an arrived batch, with a show button whose click is
            // handled by an ActionDispatcher8 holding this instance.
            return CardBuilder.build(b2, context, R.string.notification_summary_arrived, null, R.string.button_show, R.drawable.ic_ip_act_inbox, null, actionClick, 212);
        }
        Requirements.fail("Failed requirement.");
        return null;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // The defaults here match the constructor's, so removing a key restores the same behaviour
        // as a fresh start.
        if (EqualityUtils.areEqual(key, "dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS")) {
            this.batchSilently = pref.getBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", false);
            this.reprocessAll();
            return;
        }
        if (EqualityUtils.areEqual(key, "dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH")) {
            this.excludeConversations = pref.getBoolean("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", true);
            this.reprocessAll();
        }
    }

    /**
     * Runs every active notification through processNotification again, so a relaxed rule does not
     * bring back notifications that are already snoozed. On snooze-capable devices a mode-1 sync
     * coroutine follows.
     */
    public final void reprocessAll() {
        ArrayList entries = this.listener.source.getActiveEntries();
        for (Object entryObj : entries) {
            NotificationEntry entry = (NotificationEntry) entryObj;
            this.processNotification(entry);
        }
        if (FeatureFlags.snoozeSupported) {
            NotificationSyncLambda syncLambda = new NotificationSyncLambda(this, null, 1);
            CoroutineLauncher.launch(this.scope, null, 0, syncLambda, 3);
        }
    }

    /**
     * With flushEnqueued on snooze-capable devices, the summary is cancelled and a mode-2 sync
     * launched before the listeners are removed. Without it, only the listeners are removed and
     * the summary stays.
     */
    public final void release(boolean flushEnqueued) {
        if (flushEnqueued && FeatureFlags.snoozeSupported) {
            this.cancelSummary();
            CoroutineLauncher.launch(this.scope, null, 0, new NotificationSyncLambda(this, null, 2), 3);
        }
        ((AppListHolder) this.registry).removeListener(this);
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
