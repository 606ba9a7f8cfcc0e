/*
 * Holds a MessageKey together with the NotificationCallback that goes with it, as one immutable
 * value.
 */
package app.core;

public final class BindingPair {
    public final MessageKey first;
    public final NotificationCallback second;

    public BindingPair(MessageKey first, NotificationCallback second) {
        this.first = first;
        this.second = second;
    }

}
