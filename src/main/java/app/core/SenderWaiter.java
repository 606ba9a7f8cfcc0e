package app.core;

/** A sender suspended in a channel's cell. */
public interface SenderWaiter extends Waiter {
}
