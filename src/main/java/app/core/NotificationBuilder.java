package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

/**
 * Builds the app's own notifications (the notification summary, the usage breaker): its fields
 * are set one by one, then build() makes the platform Notification for channelId. notification
 * holds what is set on it directly (icon, when) and receives the rest on build().
 */
public final class NotificationBuilder {
    // The longest text a notification keeps, as the platform's builder limits it.
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Context context;
    public String channelId;
    public final Notification notification = new Notification();

    public CharSequence title;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public CharSequence whenText;
    public PendingIntent contentIntent;
    public boolean autoCancel;
    public boolean onlyAlertOnce;
    public int priority;
    public String category;
    public String groupKey;
    public boolean groupSummary;
    public int visibility;
    public int color;
    public boolean showWhen = true;
    public boolean localOnly;
    public Icon smallIcon;
    public Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    /** A notification text, cut to the length the platform keeps. */
    public static CharSequence text(CharSequence value) {
        if (value != null && value.length() > MAX_TEXT_LENGTH) {
            return value.subSequence(0, MAX_TEXT_LENGTH);
        }
        return value;
    }

    public static CharSequence textValue(CharSequence value) {
        return text(value);
    }

    public void largeIcon(Bitmap bitmap) {
        largeIcon = bitmap;
    }

    /** Sets or clears a Notification.flags bit (2 ongoing, 8 only alert once, 16 auto cancel). */
    public void setFlag(int flag, boolean on) {
        if (on) {
            notification.flags |= flag;
        } else {
            notification.flags &= ~flag;
        }
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(title != null ? title : contentTitle)
                .setContentText(contentText)
                .setSubText(whenText)
                .setContentIntent(contentIntent)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setPriority(priority)
                .setCategory(category)
                .setGroup(groupKey)
                .setGroupSummary(groupSummary)
                .setVisibility(visibility)
                .setColor(color)
                .setLocalOnly(localOnly)
                .setLargeIcon(largeIcon);
        if (smallIcon != null) {
            builder.setSmallIcon(smallIcon);
        } else {
            builder.setSmallIcon(notification.icon);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        if (autoCancel) built.flags |= Notification.FLAG_AUTO_CANCEL;
        if (onlyAlertOnce) built.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        return built;
    }
}
