package app.core;

import dralalio.launcher.notification.NotificationCategory;

/**
 * The stored state of one notification: its row id, key hash, snooze time, when it was posted and
 * its own time, when it was dismissed, the time zone offset then, its channel's importance and the
 * user's sentiment, the snooze or cancel code (-1 and -2 for a snoozed entry), its category and its
 * flag bits (1 dismissible, 2 grouped, 4 extended, 8 badge, 0x10 group conversation, 0x20
 * conversation, 0x40 importance set by the user, 0x80 group summary, 0x100 silent).
 */
public final class NotificationFlags {

    public final long id;
    public final int keyHash;
    public final long snoozedUntil;
    public final long postTime;
    public final long postedAt;
    public final long dismissTime;
    public final int timeZoneOffset;
    public final int importance;
    public final int userSentiment;
    public final Integer snoozeCode;
    public final NotificationCategory category;
    public final int bits;
    /** The id of its channel's row (RecordMetadata), set once the channel is found or written (DialogAction 22). */
    public long keyId;
    /** The usage report's names: when it was removed (null while shown), its flag bits, its importance as the
     * priority, why it was removed and the user's sentiment as the interaction. */
    public final Long removeTime;
    public final int flags;
    public final int priority;
    public final Integer removeReason;
    public final Integer interaction;

    public NotificationFlags(long id, int keyHash, long snoozedUntil, long postTime, long postedAt, long dismissTime,
            int timeZoneOffset, int importance, int userSentiment, Integer snoozeCode, NotificationCategory category,
            int bits) {
        this.id = id;
        this.keyHash = keyHash;
        this.snoozedUntil = snoozedUntil;
        this.postTime = postTime;
        this.postedAt = postedAt;
        this.dismissTime = dismissTime;
        this.timeZoneOffset = timeZoneOffset;
        this.importance = importance;
        this.userSentiment = userSentiment;
        this.snoozeCode = snoozeCode;
        this.category = category;
        this.bits = bits;
        this.removeTime = dismissTime == 0L ? null : dismissTime;
        this.flags = bits;
        this.priority = importance;
        this.removeReason = snoozeCode;
        this.interaction = userSentiment;
    }
}
