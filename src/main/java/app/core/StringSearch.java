package app.core;

/**
 * Finding text in text, optionally ignoring case.
 */
public final class StringSearch {
    private StringSearch() {
    }

    /**
     * Index of the first occurrence of other in text at or after startIndex, or -1. Bit 2 of mask
     * defaults startIndex to 0 and bit 4 defaults ignoreCase to false.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(other, startIndex);
        }
        int last = text.length() - other.length();
        for (int i = Math.max(startIndex, 0); i <= last; i++) {
            if (text.toString().regionMatches(ignoreCase, i, other, 0, other.length())) {
                return i;
            }
        }
        return -1;
    }
}
