package app.core;

/**
 * Kotlin's string helpers (StringsKt) for the Java files. The trailing int of some forms is the
 * default-argument mask of the Kotlin call they stand for; masked arguments hold their defaults.
 */
public final class StringUtils {

    /** As an instance: a crash report's custom keys and their values (TaskRunnable2 0 copies them). */
    public final java.util.Map<String, String> values = new java.util.HashMap<>();

    public StringUtils() {
    }

    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True for null and for "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    /** normalize for typed text (TaskRunner 4: the search field's text), as a string. */
    public static String normalize(CharSequence text) {
        return normalize(text.toString()).toString();
    }

    /** A search query as it is sent on: trimmed. */
    public static CharSequence normalize(String query) {
        return trim(query);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean contains(String text, String other, boolean ignoreCase) {
        return indexOf(text, other, 0, ignoreCase, 0) >= 0;
    }

    /** Whether a list of flattened components (such as the enabled listeners setting) holds this one. */
    public static boolean containsComponent(String components, String component, boolean ignoreCase) {
        return contains(components, component, ignoreCase);
    }

    public static boolean containsChar(String text, char c) {
        return text.indexOf(c) >= 0;
    }

    /** Index of other in text from startIndex, or -1. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        int from = Math.max(startIndex, 0);
        for (int i = from; i <= text.length() - other.length(); i++) {
            if (regionMatches(other, 0, text, i, other.length(), ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOf(String text, char c, int startIndex, int mask) {
        return text.indexOf(c, Math.max(startIndex, 0));
    }

    public static int indexOfChar(String text, char c, int startIndex, int mask) {
        return indexOf(text, c, startIndex, mask);
    }

    /** Index of the first of chars in text from startIndex, or -1. */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, boolean ignoreCase) {
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char c = text.charAt(i);
            for (char candidate : chars) {
                if (c == candidate || ignoreCase && Character.toLowerCase(c) == Character.toLowerCase(candidate)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** Last index of other in text, or -1. */
    public static int lastIndexOf(String text, int mask, String other) {
        return text.lastIndexOf(other);
    }

    public static boolean regionMatches(CharSequence text, int offset, CharSequence other, int otherOffset,
            int length, boolean ignoreCase) {
        if (offset < 0 || otherOffset < 0 || offset + length > text.length() || otherOffset + length > other.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char a = text.charAt(offset + i);
            char b = other.charAt(otherOffset + i);
            if (a != b && !(ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                    || Character.toLowerCase(a) == Character.toLowerCase(b)))) {
                return false;
            }
        }
        return true;
    }

    public static String removePrefix(String text, String prefix) {
        return text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }

    public static String stripPrefix(String text, String prefix) {
        return removePrefix(text, prefix);
    }

    /** The text with every occurrence of separator removed, e.g. an abbreviated day name "lun." as "lun". */
    public static String join(String separator, String text) {
        return text.replace(separator, "");
    }

    public static String concat(String first, int value, String last) {
        return first + value + last;
    }

    /** The first char; throws NoSuchElementException for empty text. */
    public static char firstChar(CharSequence text) {
        if (text.length() == 0) {
            throw new java.util.NoSuchElementException("Char sequence is empty.");
        }
        return text.charAt(0);
    }

    public static Character firstCharOrNull(String text) {
        return text.length() == 0 ? null : text.charAt(0);
    }

    /** The single char of a one-char string, boxed. */
    public static Character toCharacter(String text) {
        return firstChar(text);
    }

    /** The text as a whole number, or the fallback when it is not one. */
    public static int parseDelay(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The index ranges of the parts of text between the delimiters, in order (Kotlin's rangesDelimitedBy). */
    public static Iterable<IndexRange> delimitedRanges(CharSequence text, String[] delimiters) {
        return () -> new DelimitedRangeIterator(text, delimiters);
    }
}
