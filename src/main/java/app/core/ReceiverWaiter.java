package app.core;

/** A receiver suspended in a channel's cell. */
public interface ReceiverWaiter extends Waiter {
}
