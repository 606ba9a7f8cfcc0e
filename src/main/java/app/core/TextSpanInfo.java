/*
 * Immutable span record holding start, end, a direction flag, a level and an offsets array with
 * its count; the array is stored as passed, not copied.
 */
package app.core;

public final class TextSpanInfo {
    public final boolean rtl;
    public final int count;
    public final int start;
    public final int end;
    public final int level;
    public final int[] offsets;

    public TextSpanInfo(int start, boolean rtl, int end, int level, int offsets[], int count) {
        this.start = start;
        this.rtl = rtl;
        this.end = end;
        this.level = level;
        this.offsets = offsets;
        this.count = count;
    }
}
