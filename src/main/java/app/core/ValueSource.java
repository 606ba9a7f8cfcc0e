package app.core;

/** A source of one current value (StateValueAdapter is one). */
public interface ValueSource {
    Object getValue();
}
