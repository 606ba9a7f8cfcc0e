package app.core;

/** An item that lasts for a duration. */
public interface Item {
    long getDuration();
}
