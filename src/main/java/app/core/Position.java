/*
 * Pairs a required current key with an optional upper key as a value object, so two positions are
 * equal when both keys are equal.
 */
package app.core;

public final class Position {
    public final CacheKey3 current;
    public final CacheKey3 upper;

    public Position(CacheKey3 cu, CacheKey3 up) {
        current = cu;
        upper = up;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof Position) {
            Position e = (Position) o;

            // Equality calls current.equals directly, so current must be non-null; upper may be
            // null and goes through EqualityUtils.areEqual.
            if (current.equals(e.current) && EqualityUtils.areEqual(upper, e.upper)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null upper contributes 0, which keeps the hash consistent with equals.
        return current.hashCode() * 31 + (upper == null ? 0 : upper.hashCode());
    }

    @Override
    public final String toString() {
        return "Pos(cu=" + this.current + ", up=" + this.upper + ')';
    }
}
