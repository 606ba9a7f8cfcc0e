/*
 * Wraps one value that may be the shared FAILURE marker. Equality, hashing and text all come from
 * the wrapped value.
 */
package app.core;

public final class ValueBox {

    // Marker stored in place of a value to signal a failure.
    public static final FailureMarker FAILURE = new FailureMarker();

    public final Object value;

    public ValueBox(Object obj) {
        this.value = obj;
    }

    /**
     * Works on a raw value, not a box: a FailureMarker such as FAILURE gives null, and any other
     * value, including null, is returned as is.
     */
    public static final Object getOrNull_impl(Object obj) {
        if (obj instanceof FailureMarker) {
            return null;
        }
        return obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ValueBox)) {
            return false;
        }
        Object otherValue = ((ValueBox) other).value;
        Object value = this.value;
        // Two boxes are equal when their values are equal, and two null values count as equal.
        return Intrinsics.areEqual(value, otherValue);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0, which agrees with equals treating two nulls as equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // Describable values print their own text; all others print as Value(x).
        if (!(obj instanceof Describable)) {
            return "Value(" + obj + ')';
        }
        return ((Describable) obj).toString();
    }
}
