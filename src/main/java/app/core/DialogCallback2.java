package app.core;

/** Work run as one unit, such as a database transaction; returns its untyped result. */
public interface DialogCallback2 {
    Object resetLogMetrics();
}
