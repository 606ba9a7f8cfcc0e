/*
 * Static helpers for two data layouts. The first is a list of IndexedEntry values sorted by
 * position, searched by binary search, where a negative position counts back from the end. The
 * second is an int array holding five ints per node, where slot 1 packs flags above a size field.
 */
package app.core;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class ArrayListUtils {
    /**
     * Returns the match index if there is one; otherwise it decodes binarySearch's -(lo + 1)
     * result, so -3 becomes insertion point 2.
     */
    public static final int findInsertionPoint(ArrayList arrayList, int componentId, int length) {

        int binarySearch = ArrayListUtils.binarySearch(arrayList, componentId, length);

        if (binarySearch >= 0) {
            return binarySearch;
        }

        return -(binarySearch + 1);
    }

    public static final void setNodeSize(int parentIdx, int sizeTrunkBits, int[] buffer) {
        int index;

        // Node n starts at n * 5. The 0xFC000000 mask keeps the top six bits of slot 1, so
        // sizeTrunkBits must fit in the low 26 bits or it overwrites them.
        index = parentIdx * 5 + 1;

        buffer[index] = (buffer[index] & 0xFC000000) | sizeTrunkBits;
    }

    public static final Composition checkComposition(Composition composition) {

        // A null argument fails instanceof and reaches Assertions.fail and the stack-trace log. If
        // those return, null is returned.
        if (!(composition instanceof Composition)) {
            composition = null;
        }

        if (composition != null) {
            return composition;
        }

        Assertions.fail("Inconsistent composition");
        Logger3.logStackTrace();
        return null;
    }

    public static final int binarySearch(ArrayList arrayList,
                                         int componentId, int length) {

        int lo = 0;
        int hi = arrayList.size() - 1;

        while (lo <= hi) {

            // The unsigned shift halves lo + hi without going negative, even when the sum
            // overflows int.
            int mid = (lo + hi) >>> 1;
            int counterEntry;
            counterEntry = ((IndexedEntry) arrayList.get(mid)).position;

            // Negative positions are relative to the end.
            if (counterEntry < 0) {
                // For example, a position of -2 with length 10 is compared as 8.
                counterEntry += length;
            }

            int result = EqualityUtils.compare(counterEntry, componentId);

            if (result < 0) {
                lo = mid + 1;
            } else if (result > 0) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }

        // lo is where componentId would be inserted. The encoding is always negative, even when lo
        // is 0.
        return -(lo + 1);
    }

    public static final int countNodes(int[] arrayOfState, int parentIdx) {
        // Adds slot 4 of the node to the set-bit count of slot 1 after an arithmetic right shift
        // by 28.
        return arrayOfState[parentIdx * 5 + 4] + Integer.bitCount((arrayOfState[parentIdx * 5 + 1]) >> 28);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
