/*
 * Wraps one posted status-bar notification together with its ranking data and derives, once at
 * construction, its category, conversation flags, dismissibility, group-summary flag and a display
 * priority from 0 to 3. Sorting goes through compareRank, which compareTo and compareBySortKey
 * both use; equality and hashing rest only on the notification key. User actions flow through
 * sendContentIntent and dismiss into cancel, which records the first reason and time and then
 * either snoozes the entry through the listener's cleaner (silent entries) or asks the listener to
 * cancel it. The header is built lazily through lazyRowModel and the full view model through
 * getViewModel, whose result is cached in cachedModel for bindView to use.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.text.FontLoader;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class NotificationEntry implements NotificationInfo, Comparable {
    public static final NotificationEntryCompanion Companion = new NotificationEntryCompanion();
    /**
     * Categories that hold an interruptive, dismissible, non-conversation entry at priority 1
     * instead of 2.
     */
    public static final Set lowPriorityCategories = ArrayUtils.setOf(new NotificationCategory[]{NotificationCategory.PROMO,
            NotificationCategory.SYSTEM, NotificationCategory.PROGRESS, NotificationCategory.ERROR,
            NotificationCategory.SERVICE});
    /**
     * Templates allowed to reach a priority above 0; a template outside this set, such as the
     * MediaStyle class name checked in isMediaStyle, leaves priority at 0.
     */
    public static final Set styleClassNames = ArrayUtils.setOf(new String[]{"android.app.Notification$Style",
            "android.app.Notification$MessagingStyle", "android.app.Notification$BigTextStyle",
            "android.app.Notification$InboxStyle", "android.app.Notification$BigPictureStyle",
            "android.app.Notification$DecoratedCustomViewStyle"});
    /**
     * Lookup from a category's string form to its enum value; a string with no entry makes the
     * constructor fall back to NONE.
     */
    public static final HashMap categoryMap;

    public final Context context;
    public final StatusBarNotification statusBarNotification;
    public final RankingInfo content;
    public final Collection groupSet;
    public final boolean silent;
    public Long dismissCount;
    public boolean dismissed;
    public Long dismissTime;
    public final ComponentUserKey packageKey;
    public final Notification notification;
    public final Bundle extras;
    public final String template;
    public final NotificationCategory category;
    public final int priority;
    public final boolean isConversation;

    public final boolean isDismissible;

    public final boolean isGroupSummary;
    /**
     * Hash of the notification key, cached once so hashCode is cheap and equals and isSameContent
     * can reject most mismatches before comparing strings.
     */
    public final int keyHash;
    public final boolean isGroupConversation;
    /**
     * Supplies the NotificationHeader that getCategoryInfo returns; it is computed on first access
     * and shared by bindView, bindTitle, bindSummary and toString.
     */
    public final LazyValue<Object> lazyRowModel;
    /**
     * Holds the view model once getViewModel has built and stored one; stays null until then.
     */
    public final AtomicReference cachedModel;
    public final LazyValue lazyActions;
    /**
     * Null until the first cancel call; later calls leave both this and dismissTime unchanged, so
     * the first reason and time are kept.
     */
    public Integer cancelReason;

    static {
        NotificationCategory.Companion.getClass();
        HashMap map = new HashMap<>();
        List entries = NotificationCategory.getEntries();
        // Every category entry is keyed by its string form; if two entries shared a string, the
        // later one would replace the earlier.
        EntryIterator iterator = new EntryIterator(0, entries);
        while (iterator.hasNext()) {
            NotificationCategory category = (NotificationCategory) iterator.next();
            map.put(category.getAsString(), category);
        }
        categoryMap = map;
    }

    /**
     * Bit 16 of flags decides silence: flags 0 gives a silent entry, flags 16 a non-silent one;
     * the group set starts empty.
     */
    public NotificationEntry(Context context, StatusBarNotification sbn, RankingInfo ranking, int flags) {
        this(context, sbn, ranking, EmptyCollection.INSTANCE, (flags & 16) == 0);
    }

    /**
     * The order of assignments matters: template and category must be set before isConversation
     * and priority are derived, since both read them (getCategory returns this.category).
     */
    public NotificationEntry(Context context, StatusBarNotification statusBarNotification,
            RankingInfo notificationRanking, Collection groupSet, boolean isSilent) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.content = notificationRanking;
        this.groupSet = groupSet;
        this.silent = isSilent;
        this.packageKey = new ComponentUserKey(statusBarNotification.getPackageName(),
                statusBarNotification.getUser());
        Notification n = statusBarNotification.getNotification();
        this.notification = n;

        // Safely unparcel extras.
        Bundle e;
        try {
            e = n.extras;
            // Reading any key forces the bundle to unparcel now, so a failure shows up here and
            // the entry falls back to Bundle.EMPTY, making every later extras read return
            // defaults.
            e.getInt("");
        } catch (IllegalArgumentException ignored) {
            e = Bundle.EMPTY;
        }
        this.extras = e;

        // Null when the notification sets no template extra; null still counts as an allowed
        // template in the priority check below.
        this.template = e.getString("android.template");
        String categoryString = n.category;
        NotificationCategory category = (NotificationCategory) categoryMap.get(categoryString);
        this.category = category == null ? NotificationCategory.NONE : category;

        this.keyHash = statusBarNotification.getKey().hashCode();
        // A group summary needs both a group key and the summary flag; the flag alone is not
        // enough.
        this.isGroupSummary = n.getGroup() != null &&
                (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0;

        // Ongoing notifications cannot be dismissed; this also caps their priority at 1 below.
        boolean isDismissible = (n.flags & Notification.FLAG_ONGOING_EVENT) == 0;
        this.isDismissible = isDismissible;

        this.lazyRowModel = new LazyValue<>(new KindInitializer(0, this));
        this.cachedModel = new AtomicReference();

        // Any one of a conversation shortcut, the MESSAGE category or the MessagingStyle template
        // marks the entry as a conversation.
        boolean isConversation = notificationRanking.conversationShortcutInfo != null ||
                getCategory() == NotificationCategory.MESSAGE ||
                EqualityUtils.areEqual(template,
                        "android.app.Notification$MessagingStyle");
        this.isConversation = isConversation;

        // Only conversations can be group conversations; newer platforms read the dedicated
        // boolean extra, older ones treat the presence of a conversation title as the signal.
        this.isGroupConversation = !isConversation ? false :
                FeatureFlags.supportsGroupConversationExtra ?
                        extras.getBoolean("android.isGroupConversation") :
                        extras.containsKey("android.conversationTitle");

        this.lazyActions = LazyFactory.createLazy(3, new KindInitializer(1, this));

        // Unknown templates and suppressed or hidden rankings keep priority 0.
        int priority = 0;
        // Example: an interruptive, dismissible entry with importance 3 and category MESSAGE
        // becomes a conversation and gets 3; the same with category PROMO gets 1; with any other
        // category, 2; with importance 1, or when not interruptive, 1.
        if (template == null || styleClassNames.contains(template)) {
            if (!notificationRanking.suppressesVisualEffects && !notificationRanking.isSuspended) {
                if (notificationRanking.interruptive) {
                    if (notificationRanking.importance != 1 && isDismissible) {
                        if (isConversation) {
                            priority = 3;
                        } else if (!lowPriorityCategories.contains(getCategory())) {
                            priority = 2;
                        } else {
                            priority = 1;
                        }
                    } else {
                        priority = 1;
                    }
                } else {
                    priority = 1;
                }
            }
        }
        this.priority = priority;
    }

    /**
     * Rebuilds an entry for the same notification: bit 2 of i keeps the old ranking and bit 4
     * keeps the old group set, otherwise the passed ones are used. With i = 6 both are kept. The
     * copy is always non-silent, and every derived field, priority included, is computed again.
     */
    public NotificationEntry(
            NotificationEntry notificationEntry,
            RankingInfo notificationRanking,
            Collection collection,
            int i) {
        this(
                notificationEntry.context,
                notificationEntry.statusBarNotification,
                (i & 2) != 0 ? notificationEntry.content : notificationRanking,
                (i & 4) != 0 ? notificationEntry.groupSet : collection,
                false);
    }

    /**
     * True at once for the MediaStyle template or the TRANSPORT category; otherwise true only when
     * a media session token or the custom-view flag is found in extras.
     */
    public static boolean isMediaStyle(NotificationEntry entry) {
        boolean token;
        Bundle extras = entry.extras;
        if (!EqualityUtils.areEqual(entry.template,
                "android.app.Notification$MediaStyle") &&
                entry.category != NotificationCategory.TRANSPORT) {
            if (FeatureFlags.supportsModernIntentApis) {
                // Newer platforms use the typed lookup; the two branches read the same extra key.
                token = extras.getParcelable("android.mediaSession", MediaSession.Token.class) != null;
            } else {
                token = extras.getParcelable("android.mediaSession") != null;
            }
            return token || extras.getBoolean("android.contains.customView", false);
        }
        return true;
    }

    /**
     * Opens the app's notification settings focused on this entry's channel, but only when the
     * entry belongs to the same user as myHandle and has a channel id; otherwise it returns false
     * and launches nothing.
     */
    public static boolean openAppSettings(NotificationEntry entry, UserProfileService userProfile, View view) {
        ComponentUserKey packageKey = entry.packageKey;
        if (EqualityUtils.areEqual(packageKey.user,
                ((UserCache) userProfile).myHandle)) {
            String channelId = entry.content.channelId;
            if (channelId != null) {
                String packageName = packageKey.packageName;
                String settingsAction = Settings.ACTION_APP_NOTIFICATION_SETTINGS;
                Intent intent = new Intent(settingsAction);
                Bundle b = new Bundle();
                // The channel id is passed both as a direct extra and inside the fragment-args
                // bundle.
                intent.putExtra(":settings:fragment_args_key", channelId);
                b.putString(":settings:fragment_args_key", channelId);
                intent.putExtra(":settings:show_fragment_args", b);
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
                AppUtils.startActivitySafely(intent, entry.context, view);
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the content intent and falls back to the full-screen intent. After a successful
     * send, an auto-cancel notification is cancelled with reason -3 if silent or -6 otherwise. A
     * missing intent or a cancelled PendingIntent returns false, showing a toast only when expand
     * is true.
     */
    public final boolean sendContentIntent(Callbacks f, View view, boolean expand) {
        Notification notification = this.notification;
        PendingIntent pendingIntent = notification.contentIntent;
        if (pendingIntent == null) {
            pendingIntent = notification.fullScreenIntent;
        }
        Context ctx = this.context;
        if (pendingIntent != null) {
            Bundle options;
            if (FeatureFlags.supportsModernIntentApis) {
                ActivityOptions activityOpts = ActivityOptions.makeBasic();
                ActivityOptions activityOptions = activityOpts.setPendingIntentBackgroundActivityStartMode(1);
                options = AppUtils.activityOptionsToBundle(activityOptions);
            } else {
                // Older platforms build the launch options from the clicked view.
                options = ActivityOptionsHelper.makeOptions(view, ctx);
            }
            try {
                pendingIntent.send(ctx, 0, null, null, null, null, options);
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    cancel(f, silent ? -3 : -6);
                }
                return true;
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
        if (expand) {
            Toast.makeText(ctx, R.string.error_app_not_available, Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Ongoing entries refuse dismissal and return false without cancelling; otherwise the reason
     * is -2 for silent entries and -5 for others.
     */
    public final boolean dismiss(Callbacks notificationInfoReceiver) {
        if (isDismissible) {
            return cancel(notificationInfoReceiver, silent ? -2 : -5);
        }
        return false;
    }

    @Override
    public final String getPackageName() {
        return this.packageKey.packageName;
    }

    /**
     * Returns false only when no listener is available; cancelReason and dismissTime are already
     * recorded by then. Every other path returns true, including when cancelling throws, in which
     * case the entry is removed from the listener's records and the error reported.
     */
    public final boolean cancel(Callbacks notificationInfoReceiver, int reason) {
        if (this.cancelReason == null) {
            cancelReason = reason;
            dismissTime = System.currentTimeMillis();
        }

        NotificationDotsManager notificationDotsManager = (NotificationDotsManager) notificationInfoReceiver;

        // getClass on the receiver fails with a NullPointerException when it is null, before the
        // listener is looked up.
        notificationDotsManager.getClass();
        NotificationListener.Companion.getClass();
        NotificationListener notificationListener = ListenerHolder.getListener();
        if (notificationListener == null) {
            Exception exception = new IllegalStateException("Listener is null");
            ErrorReporter3.report(exception);
            return false;
        }
        // Silent entries are snoozed through the listener's cleaner, if it has one, rather than
        // cancelled in the system.
        if (this.silent) {
            b.NotificationCleaner notificationCleaner = notificationListener.cleaner;
            if (notificationCleaner != null) {
                notificationCleaner.snoozeEntry(this, false);
            }
        } else {
            try {
                // For a child of a group, the entry the listener finds for it is cancelled first,
                // then the child's own key.
                if (!isGroupSummary && notification.getGroup() != null) {
                    // Also cancel the group entry the listener finds for this child
                    NotificationEntry summaryEntry = notificationListener.findEntry(this);
                    if (summaryEntry != null) {
                        notificationListener.cancelNotification(summaryEntry.statusBarNotification.getKey());
                    }
                }
                notificationListener.cancelNotification(statusBarNotification.getKey());
            } catch (Exception exception) {
                notificationListener.removeEntry(this, null);
                ErrorReporter3.report(exception);
            }
        }
        return true;
    }

    /**
     * Negating each comparison puts higher values first: higher priority, then higher rank value,
     * then higher importance; then entries with a category come before NONE; then the later when
     * time; then keys in ascending order. Example: priorities 3 and 2 differ, so the priority-3
     * entry sorts first without any later test.
     */
    public final int compareRank(NotificationEntry entry) {
        RankingInfo contentRank = entry.content;
        int cmp = EqualityUtils.compareInts(this.priority, entry.priority);
        if (cmp != 0) {
            return -cmp;
        }
        cmp = EqualityUtils.compareInts(this.content.rank,
                contentRank.rank);
        if (cmp != 0) {
            return -cmp;
        }
        cmp = EqualityUtils.compareInts(this.content.importance,
                contentRank.importance);
        if (cmp != 0) {
            return -cmp;
        }
        // Not negated: false sorts before true, so an entry with category NONE goes after one that
        // has a category.
        cmp = Boolean.compare(this.category == NotificationCategory.NONE,
                entry.category == NotificationCategory.NONE);
        if (cmp != 0) {
            return cmp;
        }
        cmp = EqualityUtils.compareLongs(
                this.notification.when,
                entry.notification.when
        );
        if (cmp != 0) {
            return -cmp;
        }
        return statusBarNotification.getKey().compareTo(entry.statusBarNotification.getKey());
    }

    @Override
    public final CharSequence getTitle() {
        return this.content.channelName;
    }

    @Override
    public final boolean isSilent() {
        // Depends on the computed priority being 0, not on the silent field, so a non-silent entry
        // with an unknown template still reports true.
        return priority == 0;
    }

    /**
     * In expanded mode, the title, text, secondary icon, conversation items and chips come from
     * the view model; collapsed mode shows header title and text only and clears the conversation
     * and chip containers.
     */
    public final void bindView(Marker5 commonViews,
                               FontSettings fontSettings,
                               Callbacks notificationInfoReceiver,
                               NotificationViewModel model,
                               RowViewHolder row,
                               boolean showAppName,
                               boolean isExpanded,
                               boolean allowInlineReply) {
        ViewGroup chipGroup = row.chipGroup;

        ImageView iconView = row.iconView;

        CharSequence title = isExpanded ? model.title : getCategoryInfo().title;
        boolean hideTitle = title == null || title.length() == 0;
        TextView headerView = row.headerView;
        headerView.setVisibility(!hideTitle ? View.VISIBLE : View.GONE);
        if (!hideTitle) {
            headerView.setText(title);
        }

        bindSummary(row);
        Drawable icon = model.icon;
        Drawable secondaryIcon = isExpanded ? model.secondaryIcon : null;
        CharSequence text = isExpanded ? model.text : getCategoryInfo().text;
        boolean hasSecondaryIcon = secondaryIcon != null;
        TextView textView = row.textView;
        iconView.setVisibility(View.VISIBLE);

        iconView.setImageDrawable(icon);

        TextView titleView = row.titleView;
        if (isExpanded) {
            titleView.setVisibility(View.GONE);
            // Expanded text is read without a null check, so the model must supply non-null text.
            boolean hasText = text.length() > 0;
            textView.setVisibility(!hasText ? View.GONE : View.VISIBLE);
            if (hasText) {
                textView.setText(text);
            }
        } else {
            boolean hideText = text == null || text.length() == 0;
            titleView.setVisibility(!hideText ? View.VISIBLE : View.GONE);
            if (!hideText) {
                titleView.setText(text);
            }
            textView.setVisibility(View.GONE);
        }

        ImageView secondaryIconView = row.secondaryIconView;
        secondaryIconView.setVisibility(!hasSecondaryIcon ? View.GONE : View.VISIBLE);
        if (hasSecondaryIcon) {
            secondaryIconView.setImageDrawable(secondaryIcon);
            secondaryIconView.setContentDescription(model.contentDescription);
        }

        List iconEntries = model.iconEntries;
        int conversationItemsSize = iconEntries.size();
        ViewGroup viewGroup = row.conversationContainer;
        // Reconciles the child count before rebinding: surplus rows are removed from the end,
        // missing ones inflated and tagged with a holder that the loop below reads back.
        if (isExpanded && conversationItemsSize != 0) {
            int delta = conversationItemsSize - viewGroup.getChildCount();
            if (delta != 0) {
                if (delta <= 0) {
                    viewGroup.removeViews(conversationItemsSize, -delta);
                } else {
                    for (int i = 0; i < delta; i++) {
                        int layoutResId = R.layout.popup_tile_notification_conversation_item;
                        View v = CoordinateUtil.inflate(viewGroup, layoutResId);
                        ConversationItemHolder tag = new ConversationItemHolder(commonViews, v);
                        v.setTag(tag);
                        viewGroup.addView(v);
                    }
                }
            }

            for (int j = 0; j < conversationItemsSize; j++) {
                IconEntry iconEntry = (IconEntry) iconEntries.get(j);
                View childView = ContinuationFactory.getChildAt(viewGroup, j);
                ConversationItemHolder holder = (ConversationItemHolder) childView.getTag();
                holder.avatar.setImageDrawable(iconEntry.icon);
                TextView nameTextView = holder.name;
                CharSequence label = iconEntry.label;
                boolean hideLabel = label == null || label.length() == 0;

                nameTextView.setVisibility(hideLabel ? View.GONE : View.VISIBLE);
                if (!hideLabel) {
                    nameTextView.setText(label);
                }

                TextView messageTextView = holder.message;
                // The second line of each conversation item shows the entry's packageName string
                // and hides it when empty; a null value would fail here.
                String message = iconEntry.packageName;
                boolean hideMessage = message.length() == 0;
                messageTextView.setVisibility(!hideMessage ? View.VISIBLE : View.GONE);
                if (!hideMessage) {
                    messageTextView.setText(message);
                }
            }
        } else {
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                viewGroup.removeAllViews();
            }
        }

        int textIconsSize = 0;

        if (isExpanded && allowInlineReply) {
            List inlineActions = model.actions;
            ItemData replyElement = model.replyItem;
            // When a reply item exists and showAppName is true, the first action gets no chip.
            boolean skipFirstAction = replyElement != null && showAppName;
            View view = row.rootView;
            Context context = view.getContext();
            // Action chips come first, then one chip per reply choice. Example: 3 actions, a reply
            // item with 2 choices and showAppName true give 2 action chips (actions 1 and 2) at
            // indexes 0 and 1, and choice chips at indexes 2 and 3.
            textIconsSize = inlineActions.size() - (skipFirstAction ? 1 : 0);

            List replyChoices = replyElement != null ? replyElement.choices : null;
            int choices = replyChoices != null ? replyChoices.size() : 0;
            int textIcons = textIconsSize;
            int totalSize = textIcons + choices;
            int deltaInline = totalSize - chipGroup.getChildCount();
            // Reuses existing chips: surplus ones are removed from the end and missing ones
            // created with the label typeface; each chip is then rebound in full.
            if (deltaInline != 0) {
                if (deltaInline <= 0) {
                    chipGroup.removeViews(totalSize, -deltaInline);
                } else {
                    for (int k = 0; k < deltaInline; k++) {
                        Chip chip = new Chip(context);
                        chip.setTypeface(((FontLoader) fontSettings).labelTypeface);
                        chipGroup.addView(chip);
                    }
                }
            }

            int childCount = chipGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                if (index >= textIcons) {
                    // Reply-choice chips get a stroke and no icon; their tag holds the choice
                    // text.
                    float strokeWidth = CardLayoutFactory.getDimen(context, R.dimen.notification_reply_chip_stroke_width);
                    CharSequence choice = (CharSequence) replyChoices.get(index - textIcons);
                    Chip chip = (Chip) ContinuationFactory.getChildAt(chipGroup, index);
                    chip.setText(choice);
                    chip.setTag(choice);
                    chip.setChipIcon(null);
                    chip.setChipStrokeWidth(strokeWidth);
                    chip.setOnClickListener(new ChipReplyClickListener(notificationInfoReceiver, replyElement, chip, 1));
                } else {
                    ActionEntry actionEntry = (ActionEntry) inlineActions.get(index + (skipFirstAction ? 1 : 0));
                    Chip chip = (Chip) ContinuationFactory.getChildAt(chipGroup, index);
                    chip.setText(actionEntry.label);
                    chip.setTag(actionEntry);
                    chip.setChipIcon(actionEntry.icon);
                    // Action chips drop any stroke set while the chip held a reply choice, because
                    // chips are reused between the two kinds.
                    chip.setChipStrokeWidth(0f);
                    chip.setOnClickListener(new ClickListenerImpl(this, notificationInfoReceiver, model, actionEntry, 0));
                }
            }
        } else {
            int childCount = chipGroup.getChildCount();
            if (childCount > 0) {
                chipGroup.removeAllViews();
            }
        }
    }

    @Override
    public final boolean hasImage() {
        // Reports whether the ranking carries a conversation shortcut.
        return this.content.conversationShortcutInfo != null;
    }

    @Override
    public final int getImportance() {
        return this.content.importance;
    }

    @Override
    public final boolean isDismissible() {
        return this.isDismissible;
    }

    @Override
    public final boolean isGroupSummary() {
        return this.isGroupSummary;
    }

    @Override
    public final boolean isConversation() {
        return this.isConversation;
    }

    @Override
    public final String getSubtext() {
        // Falls back to an empty string when the ranking has no channel id.
        String str = this.content.channelId;
        if (str == null) {
            str = "";
        }
        return str;
    }

    @Override
    public final NotificationCategory getCategory() {
        return this.category;
    }

    @Override
    public final int getUid() {
        // Returns the ranking's rank value.
        return this.content.rank;
    }

    @Override
    public final ComponentUserKey getUserKey(UserProfileService userProfileManager) {
        // The service argument is not used; the key built at construction is returned.
        return this.packageKey;
    }

    @Override
    public final int hashCode() {
        return this.keyHash;
    }

    /**
     * Two entries are equal when their notification keys match; ranking, content and post time are
     * not compared.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationEntry)) {
            return false;
        }

        NotificationEntry entry2 = (NotificationEntry) other;
        String key = entry2.statusBarNotification.getKey();
        int otherKeyHash = entry2.keyHash;

        return this.keyHash == otherKeyHash &&
                statusBarNotification.getKey().equals(key);
    }

    /**
     * Throws ClassCastException when the other object is not a NotificationEntry.
     */
    @Override
    public final int compareTo(Object other) {
        return compareRank((NotificationEntry) other);
    }

    /**
     * Same content means the same key, the same post time and equal ranking info; the
     * notification's own fields are not compared beyond that.
     */
    public final boolean isSameContent(NotificationEntry other) {
        StatusBarNotification newSbn = other.statusBarNotification;
        if (this == other) {
            return true;
        }

        int keyHash = other.keyHash;
        if (this.keyHash != keyHash || !statusBarNotification.getKey().equals(newSbn.getKey())) {
            return false;
        }
        if (statusBarNotification.getPostTime() != newSbn.getPostTime()) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.content,
                other.content)) {
            return false;
        }
        return true;
    }

    /**
     * Only the numbers of smart actions and smart replies are compared, not their contents.
     */
    public final boolean hasSameActions(NotificationEntry other) {
        RankingInfo ranking;
        RankingInfo oldRanking = this.content;
        return oldRanking.smartActions.size() == (ranking = other.content).smartActions.size() &&
                oldRanking.smartReplies.size() == ranking.smartReplies.size();
    }

    /**
     * Group summaries come first; then entries with a sort key go before those without, and sort
     * keys are compared as strings; ties fall through to compareRank.
     */
    public final int compareBySortKey(NotificationEntry other) {
        int groupCompare = Boolean.compare(this.isGroupSummary, other.isGroupSummary);
        if (groupCompare != 0) {
            return -groupCompare;
        }

        String sortKey1 = this.notification.getSortKey();
        String sortKey2 = other.notification.getSortKey();
        if (sortKey1 != null) {
            if (sortKey2 == null) {
                return -1;
            }
            int cmp = sortKey1.compareTo(sortKey2);
            if (cmp != 0) {
                return cmp;
            }
        } else if (sortKey2 != null) {
            return 1;
        }
        return compareRank(other);
    }

    /**
     * Builds the model from this entry's notification, extras, template, ranking and group set. If
     * two threads race, the loop stops once any model is stored, and each caller returns the model
     * it built itself.
     */
    public final NotificationViewModel getViewModel() {
        AtomicReference modelRef = this.cachedModel;
        NotificationViewModel cachedModel = (NotificationViewModel) modelRef.get();
        if (cachedModel != null) {
            return cachedModel;
        }

        MessagingStyleParser builder = new MessagingStyleParser();
        NotificationViewModel result = builder.buildContent(this, this.notification,
                this.extras, this.template, this.context, this.content, this.groupSet);

        // Publish the model unless another thread already stored one.
        while (!modelRef.compareAndSet(null, result) && modelRef.get() == null) {
        }

        return result;
    }

    public final NotificationHeader getCategoryInfo() {
        return (NotificationHeader) this.lazyRowModel.getValue();
    }

    /**
     * The header row shows the app entry's title; title and text appear only when showTitle is
     * true and they are non-empty, and header text must be non-null. Text gets 3 lines for
     * conversations and 1 otherwise, set only when it differs to avoid needless layout.
     */
    public final void bindTitle(AppEntry appEntry, SummaryHolder view, boolean showTitle) {
        NotificationHeader header = getCategoryInfo();
        CharSequence title = header.title;
        CharSequence text = header.text;
        bindSummary(view);
        view.headerView.setText(appEntry.title);

        boolean hasTitle = title != null &&
                (title.length() != 0) &&
                showTitle;

        boolean hasText = text.length() > 0 && showTitle;

        TextView titleView = view.titleView;
        titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        if (hasTitle) {
            titleView.setText(title);
        }
        TextView textView = view.textView;
        textView.setVisibility(!hasText ? View.GONE : View.VISIBLE);
        if (hasText) {
            int maxLines = isConversation ? 3 : 1;
            if (textView.getMaxLines() != maxLines) {
                textView.setMaxLines(maxLines);
            }

            textView.setText(text);
        }
    }

    /**
     * The event-time container and text appear only when the header has an event time whose text
     * is non-empty.
     */
    public final void bindSummary(SummaryHolder view) {
        NotificationHeader info = getCategoryInfo();
        CharSequence eventText = null;
        bindEventTime:
        {
            EventTimeSpan eventTimeSpan = info.eventTime;
            if (eventTimeSpan == null) {
                break bindEventTime;
            }
            eventText = eventTimeSpan.getText();
        }
        boolean hasText = eventText != null && eventText.length() != 0;
        view.eventTimeContainer.setVisibility(hasText ? View.VISIBLE : View.GONE);
        TextView eventTimeTextView = view.eventTimeView;
        eventTimeTextView.setVisibility(!hasText ? View.GONE : View.VISIBLE);
        if (hasText) {
            eventTimeTextView.setText(eventText);
        }
    }

    /**
     * Lists the package, the header and descriptions of the content and full-screen intents,
     * writing null for an absent intent.
     */
    @Override
    public final String toString() {
        ComponentUserKey p1 = this.packageKey;
        StringBuilder sb = new StringBuilder();
        sb.append("Ln(pn=");
        sb.append(p1.packageName);
        sb.append(", cc=");
        sb.append(getCategoryInfo());
        sb.append(", ci=");
        Notification n = this.notification;
        PendingIntent pendingIntent = n.contentIntent;
        String string = pendingIntent != null ? WidgetUtils.describePendingIntent(pendingIntent) : null;
        sb.append(string);
        sb.append(", fci=");
        PendingIntent pendingIntent2 = n.fullScreenIntent;
        String string2 = pendingIntent2 != null ? WidgetUtils.describePendingIntent(pendingIntent2) : null;
        String result = LogMessages2.joinAll(sb, string2, ")");

        return result;
    }
}
