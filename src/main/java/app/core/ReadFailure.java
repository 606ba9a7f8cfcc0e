package app.core;

/** Data that could not be read, with the error that stopped it. */
public final class ReadFailure {
    public final Exception error;

    public ReadFailure(Exception error) {
        this.error = error;
    }
}
