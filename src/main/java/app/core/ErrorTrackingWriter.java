package app.core;

/** A writer whose write errors are not thrown but remembered: hasErrors is set once one has happened. */
public class ErrorTrackingWriter {
    public boolean hasErrors;
}
