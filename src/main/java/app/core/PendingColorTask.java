package app.core;

/** A colour task that waits to run; it gives way to tasks of the same or a lower priority (see IconLoadBlock body 19). */
public final class PendingColorTask extends ColorTask {
}
