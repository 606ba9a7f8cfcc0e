package app.core;

/** An entry the query matched, ordered best first: fewer edits, then a match nearer the label's start, then by label. */
public final class ScoredEntry implements Comparable<ScoredEntry> {
    public final SearchEntry entry;
    public final FuzzyMatch match;
    public final String query;

    public ScoredEntry(SearchEntry entry, FuzzyMatch match, String query) {
        this.entry = entry;
        this.match = match;
        this.query = query;
    }

    @Override
    public int compareTo(ScoredEntry other) {
        if (match.errors != other.match.errors) {
            return Integer.compare(match.errors, other.match.errors);
        }
        if (match.start != other.match.start) {
            return Integer.compare(match.start, other.match.start);
        }
        return entry.label.getText().compareToIgnoreCase(other.entry.label.getText());
    }
}
