package app.core;

/**
 * Takes one value at a time, such as each new window layout or each activity event; an AndroidX
 * consumer, so that it can be handed to AndroidX listeners directly.
 */
public interface Consumer2 extends androidx.core.util.Consumer<Object> {
    @Override
    void accept(Object value);
}
