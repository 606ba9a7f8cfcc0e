package app.core;

/** The owner of queued WorkItems. */
public interface WorkOwner {
}
