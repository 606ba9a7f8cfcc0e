package app.core;

/** The second curve that a SwipeInterpolator holds. */
public abstract class SecondaryCurve {
}
