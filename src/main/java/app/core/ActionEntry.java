package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * One action chip of a notification preview: the notification's own action (null for a smart
 * action that the system suggested), its label and icon, and the intent that it sends.
 */
public final class ActionEntry {
    public final Notification.Action action;
    public final CharSequence label;
    public final Drawable icon;
    public final PendingIntent intent;

    public ActionEntry(Notification.Action action, CharSequence label, Drawable icon, PendingIntent intent) {
        this.action = action;
        this.label = label;
        this.icon = icon;
        this.intent = intent;
    }
}
