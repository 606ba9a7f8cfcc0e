package app.core;

import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.service.notification.NotificationListenerService;

import java.util.Collections;
import java.util.List;

/**
 * What the system's ranking says of a notification, kept with its entry: the channel, the
 * category, the smart actions and replies and the conversation's shortcut; rank and importance
 * order entries. A batched notification that is put back gets one rebuilt from its record.
 */
public final class NotificationRanking {
    public final boolean canShowBadge;
    public final boolean isAmbient;
    public final boolean isSuspended;
    public final String channelId;
    public final String channelName;
    public final String category;
    public final boolean isConversation;
    public final boolean isSuppressed;
    public final List smartActions;
    public final List smartReplies;
    public final ShortcutInfo shortcutInfo;
    public final Object conversationInfo;
    public final int rank;
    public final int importance;
    /**
     * Whether the notification may interrupt the user now (it passes the do-not-disturb filter); a
     * rebuilt ranking of a batched notification never does.
     */
    public boolean interruptive;

    public NotificationRanking(boolean canShowBadge, boolean isAmbient, boolean isSuspended, String channelId,
            String channelName, String category, boolean isConversation, boolean isSuppressed, List smartActions,
            List smartReplies, ShortcutInfo shortcutInfo, Object conversationInfo) {
        this(canShowBadge, isAmbient, isSuspended, channelId, channelName, category, isConversation, isSuppressed,
                smartActions, smartReplies, shortcutInfo, conversationInfo, 0, 0);
    }

    public NotificationRanking(NotificationListenerService.Ranking ranking) {
        this(ranking.canShowBadge(), ranking.isAmbient(), ranking.isSuspended(), channelId(ranking.getChannel()),
                channelName(ranking.getChannel()), null, ranking.isConversation(),
                ranking.getSuppressedVisualEffects() != 0, orEmpty(ranking.getSmartActions()),
                orEmpty(ranking.getSmartReplies()), ranking.getConversationShortcutInfo(),
                ranking.isConversation() ? ranking.getConversationShortcutInfo() : null,
                ranking.getRank(), ranking.getImportance());
        this.interruptive = ranking.matchesInterruptionFilter();
    }

    private NotificationRanking(boolean canShowBadge, boolean isAmbient, boolean isSuspended, String channelId,
            String channelName, String category, boolean isConversation, boolean isSuppressed, List smartActions,
            List smartReplies, ShortcutInfo shortcutInfo, Object conversationInfo, int rank, int importance) {
        this.canShowBadge = canShowBadge;
        this.isAmbient = isAmbient;
        this.isSuspended = isSuspended;
        this.channelId = channelId;
        this.channelName = channelName;
        this.category = category;
        this.isConversation = isConversation;
        this.isSuppressed = isSuppressed;
        this.smartActions = orEmpty(smartActions);
        this.smartReplies = orEmpty(smartReplies);
        this.shortcutInfo = shortcutInfo;
        this.conversationInfo = conversationInfo;
        this.rank = rank;
        this.importance = importance;
    }

    private static String channelId(NotificationChannel channel) {
        return channel != null ? channel.getId() : null;
    }

    private static String channelName(NotificationChannel channel) {
        return channel != null && channel.getName() != null ? channel.getName().toString() : null;
    }

    private static List orEmpty(List list) {
        return list != null ? list : Collections.emptyList();
    }
}
