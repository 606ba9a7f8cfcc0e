/*
 * Immutable wrapper around a single int, which alone decides equality, hashing and the printed
 * form.
 */
package app.core;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(int i) {
        this.value = i;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Two instances are equal exactly when their ints match, and hashCode returns the int
        // itself, so equal objects hash alike.
        return object instanceof AutoClearFocusBehavior && value == ((AutoClearFocusBehavior) object).value;
    }

    public int hashCode() {
        return value;
    }

    public String toString() {
        return "AutoClearFocusBehavior(value=" + value + ")";
    }
}
