/*
 * Priority subclass whose isPrecomputed returns true only for PrecomputedText instances, and false
 * for any other text or null.
 */
package app.core;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends Priority {
    public PrecomputedTextChecker(int i) {
        super(i);
    }

    @Override // app.core.Priority
    public final boolean isPrecomputed(CharSequence charSequence) {
        if (charSequence instanceof PrecomputedText) {
            return true;
        }
        return false;
    }
}
