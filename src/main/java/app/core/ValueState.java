package app.core;

/** A state that holds one current value. */
public interface ValueState {
    Object getValue();

    /** The current value, under the name some callers use. */
    default Object current() {
        return getValue();
    }
}
