package app.core;

/**
 * The four values of an Interval as ValueConverter 14 and 15 carry them, in the order that the
 * Interval's constructor takes them (left, top, right, bottom).
 */
public final class IntervalRecord {
    public final float start;
    public final float end;
    public final float scoreMin;
    public final float scoreMax;

    public IntervalRecord(float start, float end, float scoreMin, float scoreMax) {
        this.start = start;
        this.end = end;
        this.scoreMin = scoreMin;
        this.scoreMax = scoreMax;
    }
}
