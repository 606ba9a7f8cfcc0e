package app.core;

/**
 * A progression of ints from min to max by step, both ends included. last is the last value the
 * progression reaches (max itself when step is 1); end is max.
 */
public class CodeRange {
    public final int min;
    public final int max;
    public final int end;
    public final int step;
    public final int last;

    public CodeRange(int min, int max, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.min = min;
        this.max = max;
        this.end = max;
        this.step = step;
        this.last = lastElement(min, max, step);
    }

    private static int lastElement(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - Math.floorMod(Math.floorMod(end, step) - Math.floorMod(start, step), step);
        }
        return start <= end ? end : end + Math.floorMod(Math.floorMod(start, -step) - Math.floorMod(end, -step), -step);
    }

    public boolean isEmpty() {
        return step > 0 ? min > max : min < max;
    }

    public boolean contains(int value) {
        return min <= value && value <= max;
    }
}
