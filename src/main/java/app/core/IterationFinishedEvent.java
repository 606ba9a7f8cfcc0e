package app.core;

/** Tells one listener of a listener set the event flags collected for it since it was last told. */
public interface IterationFinishedEvent {
    void invoke(Object listener, EventFlags flags);
}
