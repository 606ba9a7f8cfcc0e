package app.core;

/** A sink whose write errors are not thrown but remembered: hasErrors is set once one has happened. */
public class ErrorTrackingSink {
    public boolean hasErrors;
}
