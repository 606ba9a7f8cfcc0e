package app.core;

/** Told of each event that an EventSender passes on, with the event's payload. */
public interface FrameInfo {

    void onEvent(EventSender event, Object payload);
}
