package app.core;

/** String comparisons that may ignore case, and a lenient int parse. */
public final class StringMatcher {
    private StringMatcher() {
    }

    /** The decimal int in text, or null when it is not one. */
    public static Integer toIntOrNull(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Whether text holds query at start (the app search's word-start match). */
    public static boolean matchesAt(int start, String text, String query, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, start, query, 0, query.length());
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return textEquals(a, b, ignoreCase);
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.contains(part);
        }
        for (int i = 0; i + part.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, part, 0, part.length())) {
                return true;
            }
        }
        return false;
    }
}
