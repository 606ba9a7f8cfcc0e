package app.core;

/** One entry written to the log, handed to each LogListener. */
public final class LogEntry {
}
