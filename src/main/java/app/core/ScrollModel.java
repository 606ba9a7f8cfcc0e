package app.core;

/**
 * The scroll state of a scrolling container: value is the position in whole pixels between 0 and
 * maxValue, and accumulator keeps the fraction of a pixel that earlier scroll deltas left over.
 * ActionLambda case 10 applies a scroll delta to it.
 */
public final class ScrollModel {
    public final IntHolder value = new IntHolder(0);
    public final IntHolder maxValue = new IntHolder(Integer.MAX_VALUE);
    public float accumulator;
}
