package app.core;

import java.util.ArrayList;

/**
 * Consecutive messages of one sender in a messaging notification (MessagingStyleParser groups them):
 * the sender of the first message and the messages in order.
 */
public final class MessageGroup {
    public final SenderInfo sender;
    public final ArrayList messages = new ArrayList();

    public MessageGroup(MessageEntry first) {
        this.sender = first.sender;
        this.messages.add(first);
    }
}
