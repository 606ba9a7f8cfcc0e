package app.core;

import java.util.Comparator;

/** Orders the entries that a one-letter query found (kind 0): those whose label starts with the letter first, then by label. */
public final class MatchComparator implements Comparator<Object> {
    public final String query;
    public final int kind;

    public MatchComparator(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((SearchEntry) first).label.getText();
        String b = ((SearchEntry) second).label.getText();
        boolean aStarts = StringMatcher.startsWith(a, query, true);
        boolean bStarts = StringMatcher.startsWith(b, query, true);
        if (aStarts != bStarts) {
            return aStarts ? -1 : 1;
        }
        return a.compareToIgnoreCase(b);
    }
}
