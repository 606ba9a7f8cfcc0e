package app.core;

/** A factory without arguments: each call creates a new value. */
public interface CreateFunction {
    Object create();
}
