package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

/**
 * A notification's reply action (MessagingStyleParser picks the first action that takes free-form
 * input): the entry, the action's row entry, the action with its intent and remote input, and the
 * quick replies offered (shown as chips after the row's actions).
 */
public final class ItemData {
    public final NotificationEntry entry;
    public final ActionEntry actionEntry;
    public final Notification.Action action;
    public final PendingIntent actionIntent;
    public final RemoteInput remoteInput;
    public final List choices;
    /** The value that a mapping over reply actions reads (DatabaseMigration kind 9); nothing sets it yet. */
    public Object value;
    /** The text that a search over items matches (SettingsFilter); a reply action has none. */
    public SearchText label;

    public ItemData(NotificationEntry entry, ActionEntry actionEntry, Notification.Action action, PendingIntent actionIntent,
                    RemoteInput remoteInput, List choices) {
        this.entry = entry;
        this.actionEntry = actionEntry;
        this.action = action;
        this.actionIntent = actionIntent;
        this.remoteInput = remoteInput;
        this.choices = choices;
    }

    /**
     * Sends text to the app as the reply typed into this action, through its remote input (as a quick
     * reply chip does). An intent that was cancelled meanwhile does nothing.
     */
    public void send(Context context, CharSequence text) {
        Bundle results = new Bundle();
        results.putCharSequence(remoteInput.getResultKey(), text);
        Intent fillIn = new Intent();
        RemoteInput.addResultsToIntent(new RemoteInput[] {remoteInput}, fillIn, results);
        try {
            actionIntent.send(context, 0, fillIn);
        } catch (PendingIntent.CanceledException ignored) {
        }
    }
}
