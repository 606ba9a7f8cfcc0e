package app.core;

import java.util.List;

/**
 * Matches a query's code points against a label's from one of its word starts: the query must match the text that
 * begins there (a prefix of it) with at most maxErrors edits (letters changed, added or left out; case ignored).
 */
public final class FuzzyMatcher {
    private FuzzyMatcher() {
    }

    /** The best match (fewest edits, then shortest), or null when it needs more than maxErrors edits. */
    public static FuzzyMatch match(List query, List text, int start, int maxErrors) {
        int m = query.size();
        if (m == 0 || start >= text.size()) {
            return null;
        }
        int[] previous = new int[m + 1];
        for (int i = 0; i <= m; i++) {
            previous[i] = i;
        }
        int bestErrors = previous[m];
        int bestLength = 0;
        for (int j = start; j < text.size(); j++) {
            int[] current = new int[m + 1];
            current[0] = j - start + 1;
            int letter = Character.toLowerCase(((CodePoint) text.get(j)).value);
            for (int i = 1; i <= m; i++) {
                int cost = Character.toLowerCase(((CodePoint) query.get(i - 1)).value) == letter ? 0 : 1;
                current[i] = Math.min(previous[i - 1] + cost, Math.min(previous[i] + 1, current[i - 1] + 1));
            }
            if (current[m] < bestErrors) {
                bestErrors = current[m];
                bestLength = j - start + 1;
            }
            previous = current;
        }
        return bestErrors <= maxErrors ? new FuzzyMatch(bestErrors, start, bestLength) : null;
    }
}
