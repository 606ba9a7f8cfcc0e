package app.core;

import android.app.PendingIntent;
import android.view.View;

/**
 * The click of a notification action's chip (NotificationEntry's expanded row): the action's intent
 * is sent, as the notification's own button would send it. An intent that was cancelled meanwhile
 * does nothing.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    public final NotificationEntry entry;
    public final Callbacks receiver;
    public final Object model;
    public final ActionEntry actionEntry;
    public final int kind;

    public ClickListenerImpl(NotificationEntry entry, Callbacks receiver, Object model, ActionEntry actionEntry, int kind) {
        this.entry = entry;
        this.receiver = receiver;
        this.model = model;
        this.actionEntry = actionEntry;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PendingIntent intent = actionEntry.intent;
        if (intent == null) {
            return;
        }
        try {
            intent.send();
        } catch (PendingIntent.CanceledException ignored) {
        }
    }
}
