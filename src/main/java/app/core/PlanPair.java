package app.core;

/** The two subscription plans that the discount sheet offers: the yearly one first, the monthly one second (either may be null). */
public final class PlanPair {
    public final Position first;
    public final Position second;

    public PlanPair(Position first, Position second) {
        this.first = first;
        this.second = second;
    }
}
