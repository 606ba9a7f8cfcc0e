/*
 * Wraps one CallContext as a value type whose equality, hash code and string form all come from
 * that variant.
 */
package app.core;

public final class VariantSelection {
    public final CallContext variant;

    public VariantSelection(CallContext variant) {
        this.variant = variant;
    }

    /**
     * Two selections are equal only when both are VariantSelection and their variants are equal; a
     * null variant makes equals and hashCode throw NullPointerException.
     */
    public boolean equals(Object other) {
        if (other instanceof VariantSelection) {
            CallContext otherValue = ((VariantSelection) other).variant;
            if (this.variant.equals(otherValue))
                return true;
        }
        return false;
    }

    public int hashCode() {
        int result = this.variant.hashCode();
        return result;
    }

    public String toString() {
        String result = "VariantSelection(variant=" + this.variant + ')';
        return result;
    }
}
