package app.core;

import android.app.Notification;

import java.util.List;

/**
 * A notification's reply action: the action whose remote input takes the reply, and the choices
 * that the input offers as quick replies (shown as chips after the row's actions).
 */
public final class ItemData {
    public final Notification.Action action;
    public final List<CharSequence> choices;

    public ItemData(Notification.Action action, List<CharSequence> choices) {
        this.action = action;
        this.choices = choices;
    }
}
