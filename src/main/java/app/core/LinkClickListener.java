package app.core;

/** Handles a click on a link or preference item. */
public interface LinkClickListener {
}
