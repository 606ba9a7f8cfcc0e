package app.core;

/** A readable and writable state value. */
public interface VisibilityState {
    Object getValue();

    void setValue(Object value);
}
