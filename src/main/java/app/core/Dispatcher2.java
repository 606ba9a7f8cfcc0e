package app.core;

/** Moves the views of one container into another, after a delay and animated or not. */
public interface Dispatcher2 {
    void dispatch(ViewContainer target, ViewContainer container, long delay, boolean animate, Object extra);
}
