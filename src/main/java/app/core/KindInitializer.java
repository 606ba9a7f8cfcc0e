package app.core;

import android.app.Notification;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of a lazy value that an owner makes with its kind first (new KindInitializer(kind,
 * owner)); LazyInitializer, made with its owner first, is another lambda with the same kind numbers.
 * Kind 0: a notification entry's row model, the NotificationHeader of its title and text as its extras
 * give them (a group conversation's title is its conversation title; no event time); kind 1: whether the
 * entry is a media notification (NotificationEntry.isMediaStyle). Other kinds have no body shown anywhere.
 */
public final class KindInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public KindInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                NotificationEntry entry = (NotificationEntry) owner;
                Bundle extras = entry.extras;
                CharSequence contentTitle = extras.getCharSequence(Notification.EXTRA_TITLE);
                CharSequence conversationTitle = entry.isGroupConversation
                        ? extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE) : null;
                CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
                return new NotificationHeader(conversationTitle != null ? conversationTitle : contentTitle,
                        text != null ? text : "", contentTitle, null);
            }
            case 1:
                return NotificationEntry.isMediaStyle((NotificationEntry) owner);
            default:
                throw new IllegalStateException("No initializer of kind " + kind);
        }
    }
}
