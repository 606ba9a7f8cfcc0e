package app.core;

/** Receives a loaded value. */
public interface LoadCallback {

    void accept(Object value);
}
