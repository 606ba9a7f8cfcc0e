/*
 * Two WeightSpec objects are equal exactly when their weight numbers match.
 */
package app.core;

/** A font weight, 1 to 1000 (400 normal, 700 bold). */
public final class WeightSpec {
    public final int weight;

    /**
     * Accepts any int; keeping the 1 to 1000 range is left to the caller.
     */
    public WeightSpec(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightSpec && ((WeightSpec) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
