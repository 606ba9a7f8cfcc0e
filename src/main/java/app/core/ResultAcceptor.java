package app.core;

/** Takes a value handed to it, such as the new value of a preference that changed. */
public interface ResultAcceptor {
    void dispatch(Object value);
}
