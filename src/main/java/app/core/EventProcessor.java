package app.core;

/** Takes each timed event (cues with their timing) in turn. */
public interface EventProcessor {
    void process(TimedEvent event);
}
