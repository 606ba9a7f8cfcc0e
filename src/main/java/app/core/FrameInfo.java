package app.core;

/** Told of each event that an EventSender passes on, with the event's payload. */
public interface FrameInfo {

    void onEvent(EventSender event, Object payload);

    /** Sets the frame state with its value (ActionDispatcher5 28); no listener shows more: nothing. */
    default void setValue(FrameState state, Object value) {
    }
}
