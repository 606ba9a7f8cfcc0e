package app.core;

/** Receives events of one type. */
public interface EventSink<E> {

    void onEvent(E event);
}
