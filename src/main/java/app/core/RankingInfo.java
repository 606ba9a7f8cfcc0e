/*
 * Wraps the per-notification ranking the system hands a notification listener, so rankings can be
 * compared and hashed. The Ranking constructor reads each field and checks the matching
 * FeatureFlags entry for calls that need a newer platform. When a flag is off, it stores a fixed
 * fallback: false, null, the shared empty list or -2. The field-by-field constructor rebuilds an
 * instance from stored values. equals and hashCode use the same fields: they count smart replies
 * and actions only by list size, and they compare the conversation shortcut only by its id. rank
 * and interruptive take no part in equality or hashing, so two rankings that differ only in order
 * still compare equal.
 */
package app.core;

import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.service.notification.NotificationListenerService;

import java.util.List;

public final class RankingInfo {
    public static final Sentinel Companion = new Sentinel();
    public final boolean canShowBadge;
    public final ShortcutInfo conversationShortcutInfo;
    public final String channelId;
    public final CharSequence channelName;
    public final boolean hasUserSetImportance;
    public final int importance;
    public final boolean isSuspended;
    public final String parentChannelId;
    public final List smartActions;
    public final List smartReplies;
    public final boolean suppressesVisualEffects;
    public final int userSentiment;
    /** The system's rank, which orders entries; 0 for a ranking rebuilt from a stored record. */
    public int rank;
    /** Whether the notification passes the interruption filter; a rebuilt ranking never does. */
    public boolean interruptive;

    public RankingInfo(boolean canShowBadge, boolean isSuspended, boolean suppressedVisualEffects,
            String channelId, String parentChannelId, CharSequence channelName,
            boolean hasUserSetImportance, int userSentiment, List smartReplies,
            List smartActions, int importance, ShortcutInfo conversationShortcutInfo) {
        this.canShowBadge = canShowBadge;
        this.isSuspended = isSuspended;
        this.suppressesVisualEffects = suppressedVisualEffects;
        this.channelId = channelId;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
        this.hasUserSetImportance = hasUserSetImportance;
        this.userSentiment = userSentiment;
        this.smartReplies = smartReplies;
        this.smartActions = smartActions;
        this.importance = importance;
        this.conversationShortcutInfo = conversationShortcutInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof check and returns false.
        if (!(other instanceof RankingInfo)) {
            return false;
        }
        RankingInfo otherInfo = (RankingInfo) other;
        // The cheap scalar and list-size checks run first, so the string and shortcut comparisons
        // run only when these all match.
        if (smartActions.size() != otherInfo.smartActions.size()
                || smartReplies.size() != otherInfo.smartReplies.size()
                || canShowBadge != otherInfo.canShowBadge
                || isSuspended != otherInfo.isSuspended
                || suppressesVisualEffects != otherInfo.suppressesVisualEffects
                || !EqualityUtils.areEqual(channelId, otherInfo.channelId)
                || !EqualityUtils.areEqual(parentChannelId, otherInfo.parentChannelId)
                || !EqualityUtils.areEqual(channelName, otherInfo.channelName)
                || hasUserSetImportance != otherInfo.hasUserSetImportance
                || userSentiment != otherInfo.userSentiment
                || importance != otherInfo.importance) {
            return false;
        }
        // Without conversation support the shortcut field is always null from the Ranking
        // constructor, so its comparison is skipped.
        if (FeatureFlags.hasConversations) {
            ShortcutInfo shortcutInfo = conversationShortcutInfo;
            String id = shortcutInfo == null ? null : shortcutInfo.getId();
            ShortcutInfo otherShortcut = otherInfo.conversationShortcutInfo;
            return EqualityUtils.areEqual(id, otherShortcut != null ? otherShortcut.getId() : null);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with a factor of 31 in the same order as equals, and a null string
        // or name adds 0. For example, two instances equal under equals give the same value,
        // because both hash the list sizes, not the list contents.
        int result = LogMessages2.combineHash(LogMessages2.combineHash(Boolean.hashCode(canShowBadge) * 31, 31, isSuspended), 31, suppressesVisualEffects);
        String str = channelId;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = parentChannelId;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        CharSequence charSequence = channelName;
        int result2 = (LogMessages2.combineHash((hashCode2 + (charSequence == null ? 0 : charSequence.hashCode())) * 31, 31, hasUserSetImportance) + userSentiment) * 31;
        int result3 = (((result2 + Integer.hashCode(smartReplies.size())) * 31) + Integer.hashCode(smartActions.size())) * 31 + importance;
        if (FeatureFlags.hasConversations) {
            ShortcutInfo shortcutInfo = conversationShortcutInfo;
            if (shortcutInfo != null) {
                // The shortcut id is mixed in last, only under the same flag and non-null check
                // that equals applies.
                return shortcutInfo.getId().hashCode() + result3 * 31;
            }
        }
        return result3;
    }

    /**
     * Snapshots a live system ranking, so later changes to the Ranking object do not reach this
     * instance.
     */
    public RankingInfo(NotificationListenerService.Ranking ranking) {
        canShowBadge = ranking.canShowBadge();
        boolean hasRankingExtras = FeatureFlags.hasRankingExtras;
        isSuspended = hasRankingExtras ? ranking.isSuspended() : false;
        // 256: hidden from the notification list
        suppressesVisualEffects = hasRankingExtras && (256 & ranking.getSuppressedVisualEffects()) == 256;
        NotificationChannel channel3 = ranking.getChannel();
        channelId = channel3 == null ? null : channel3.getId();
        NotificationChannel channel2;
        // The parent channel id is read only when the flag is set and the ranking has a channel;
        // otherwise it is null.
        if (FeatureFlags.hasParentChannels && (channel2 = ranking.getChannel()) != null) {
            parentChannelId = channel2.getParentChannelId();
        } else {
            parentChannelId = null;
        }
        NotificationChannel channel4 = ranking.getChannel();
        channelName = channel4 == null ? null : channel4.getName();
        boolean hasSmartSuggestions = FeatureFlags.hasSmartSuggestions;
        boolean userSetImportance = false;
        if (hasSmartSuggestions) {
            NotificationChannel channel = ranking.getChannel();
            if (channel != null) {
                userSetImportance = channel.hasUserSetImportance();
            }
        }
        hasUserSetImportance = userSetImportance;
        // -2 marks a sentiment the platform could not report.
        userSentiment = hasRankingExtras ? ranking.getUserSentiment() : -2;
        List replies;
        // A missing or unsupported list becomes the shared empty list. This keeps smartReplies and
        // smartActions non-null for the size() calls in equals and hashCode.
        if (!hasSmartSuggestions || (replies = ranking.getSmartReplies()) == null) {
            replies = SharedEmptyList.INSTANCE;
        }
        smartReplies = replies;
        List actions;
        if (!hasSmartSuggestions || (actions = ranking.getSmartActions()) == null) {
            actions = SharedEmptyList.INSTANCE;
        }
        smartActions = actions;
        // Collapses the system importance levels into the range 1..4
        int rankingImportance = ranking.getImportance();
        int importanceLevel;
        // Levels 0 and 1 give 1, 2 gives 2, 3 gives 3, and 4 and 5 give 4. Any other value, such
        // as a negative unspecified level, falls through to 1.
        if (rankingImportance != 0 && rankingImportance != 1) {
            importanceLevel = 2;
            if (rankingImportance != 2) {
                importanceLevel = 3;
                if (rankingImportance != 3) {
                    importanceLevel = 4;
                    if (rankingImportance != 4 && rankingImportance != 5) {
                        importanceLevel = 1;
                    }
                }
            }
        } else {
            importanceLevel = 1;
        }
        importance = importanceLevel;
        // Stays null when conversations are unsupported, which matches the flag guard in equals
        // and hashCode.
        conversationShortcutInfo = FeatureFlags.hasConversations ? ranking.getConversationShortcutInfo() : null;
        // These two mutable fields are copied straight from the system and can be overwritten
        // after construction.
        rank = ranking.getRank();
        interruptive = ranking.matchesInterruptionFilter();
    }
}
