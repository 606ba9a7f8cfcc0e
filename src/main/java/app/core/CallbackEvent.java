package app.core;

/**
 * An event handed to a Callback3.
 */
public interface CallbackEvent {
}
