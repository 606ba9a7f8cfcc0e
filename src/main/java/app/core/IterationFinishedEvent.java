package app.core;

/** Tells one listener of a listener set the event flags collected for it since it was last told. */
public interface IterationFinishedEvent {
    void TuIawITUXNv0CXZW6s2O1C4qTzYI(Object listener, EventFlags flags);
}
