package app.core;

/**
 * Message text helpers. The message-builder role that IconListAdapter and ProtoMessage use (a
 * constructor over the default message, ensureMutable, message) is not here yet.
 */
public class MessageBuilder {
    /** A builder holding prefix, value and suffix, for callers to append more. */
    public static StringBuilder of(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
