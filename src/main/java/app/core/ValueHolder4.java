package app.core;

/**
 * Immutable holder for a single payload; the value may be null.
 */
public final class ValueHolder4 {
    public final TermsListener value;
    public ValueHolder4(TermsListener payload) {
        this.value = payload;
    }
}
