package app.core;

/** Told about each log entry that is written. */
public interface LogListener {
    void onLog(LogEntry logEntry);
}
