/*
 * Merges two inset sources into one whose value on each side is the larger of the two sources'
 * values for that side. Every query is worked out again, passing the same density and direction to
 * both sources. Equality, hashing and the text form all treat the sources as an ordered pair.
 */
package app.core;

public final class MaxPairFunction implements InsetsSource {
    public final InsetsSource first;
    public final InsetsSource second;

    public MaxPairFunction(InsetsSource first, InsetsSource second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int getLeft(ScreenDensity density, Direction direction) {
        // If first reports a left of 8 and second reports 12, the result is 12. A smaller or
        // negative value from one source never lowers the other.
        return Math.max(this.first.getLeft(density, direction), this.second.getLeft(density, direction));
    }

    @Override
    public final int getTop(ScreenDensity density) {
        return Math.max(this.first.getTop(density), this.second.getTop(density));
    }

    @Override
    public final int getRight(ScreenDensity density, Direction direction) {
        return Math.max(this.first.getRight(density, direction), this.second.getRight(density, direction));
    }

    @Override
    public final int getBottom(ScreenDensity density) {
        return Math.max(this.first.getBottom(density), this.second.getBottom(density));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxPairFunction)) {
            return false;
        }
        MaxPairFunction maxPairFunction = (MaxPairFunction) obj;
        return Equality.areEqual(maxPairFunction.first, this.first) && Equality.areEqual(maxPairFunction.second, this.second);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.first.hashCode();
        // The hash is second*31 + first, so swapping the two sources usually changes it, just as
        // equals compares first with first and second with second.
        return this.second.hashCode() * 31 + hashCode;
    }

    @Override
    public final String toString() {
        // The text shows both sources joined by the union sign, as in "(A ∪ B)".
        return "(" + this.first + " \u222a " + this.second + ")";
    }
}
