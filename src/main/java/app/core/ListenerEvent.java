package app.core;

/** An event that a delegating listener hands on to its delegate. */
public interface ListenerEvent {
}
