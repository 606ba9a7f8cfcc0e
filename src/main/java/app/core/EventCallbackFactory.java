package app.core;

/**
 * Companion of EventCallbackBase; it holds nothing of its own.
 */
public final class EventCallbackFactory {
}
