/*
 * Tests up to four comparisons of two values against two others, each group of the mask naming the
 * results it accepts; a mask of 0 always matches.
 */
package app.core;

public final class ComparisonMask {
    public int mask;
    public int valueB;
    public int valueA;
    public int valueC;
    public int valueD;

    // Each 3-bit group of the mask lists the accepted results of one comparison: 1 greater, 2 equal, 4 less.
    public boolean matches() {
        int m = mask;
        // An empty group skips its comparison, so a mask of 0x12 requires valueA == valueD and
        // valueA > valueB, and leaves C unchecked.
        if ((m & 0x7) != 0) {
            if (((valueA > valueD ? 1 : (valueA == valueD ? 2 : 4)) & m) == 0) return false;
        }
        if ((m & 0x70) != 0) {
            if (((valueA > valueB ? 1 : (valueA == valueB ? 2 : 4)) << 4 & m) == 0) return false;
        }
        if ((m & 0x700) != 0) {
            if (((valueC > valueD ? 1 : (valueC == valueD ? 2 : 4)) << 8 & m) == 0) return false;
        }
        if ((m & 0x7000) != 0) {
            if (((valueC > valueB ? 1 : (valueC == valueB ? 2 : 4)) << 12 & m) == 0) return false;
        }
        return true;
    }
}
