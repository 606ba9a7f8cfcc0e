package app.core;

/**
 * One message of a messaging-style notification: its text, when it was sent and who sent it (null
 * for the device's user). value is the message's content as key selectors read it: its text.
 */
public final class MessageEntry {
    public final CharSequence text;
    public final long timestamp;
    public final SenderInfo sender;
    public final CharSequence value;

    public MessageEntry(CharSequence text, long timestamp, SenderInfo sender) {
        this.text = text;
        this.timestamp = timestamp;
        this.sender = sender;
        this.value = text;
    }
}
