package app.core;

/**
 * Immutable holder for a single payload; the value may be null.
 */
public final class ValueHolder4 {
    public final Payload value;
    public ValueHolder4(Payload payload) {
        this.value = payload;
    }
}
