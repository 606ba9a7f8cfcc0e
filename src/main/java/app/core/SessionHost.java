package app.core;

/**
 * What a measurement session belongs to: EventDispatcher's kind 7 keeps a weak reference to it, so
 * the session does not keep its host alive.
 */
public interface SessionHost {
}
