package app.core;

/** The key type of a {@link ValueWrapper}; a Listener is one kind of it. */
public interface ValueType {
}
