package app.core;

/** The common type of the listeners that a lifecycle owner notifies. */
public interface BaseListener {
}
