package app.core;

/** A listener of a ListenerGroup. */
public interface GroupListener {
}
