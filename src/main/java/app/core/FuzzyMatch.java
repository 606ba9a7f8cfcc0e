package app.core;

/** Where a query matched an entry's label: the edits it needed, and the word start and length of the matched part. */
public final class FuzzyMatch {
    public final int errors;
    public final int start;
    public final int length;

    public FuzzyMatch(int errors, int start, int length) {
        this.errors = errors;
        this.start = start;
        this.length = length;
    }
}
