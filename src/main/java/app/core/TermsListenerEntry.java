/*
 * Holder that wraps one TermsListener in a final value field.
 */
package app.core;

public final class TermsListenerEntry {
    public final TermsListener value;
    public TermsListenerEntry(TermsListener payload) {
        this.value = payload;
    }
}
