package app.core;

/**
 * One placeholder of a format string ("%2$-5.1s"): its argument index, flags (null when none), width and
 * precision (null when not given) and its conversion character. Specs order by their index.
 */
public class FormatSpec implements Comparable<FormatSpec> {
    public final Integer index;
    public final String flags;
    public final Integer width;
    public final Integer precision;
    public final char conversion;

    public FormatSpec(Integer index, String flags, Integer width, Integer precision, char conversion) {
        this.index = index;
        this.flags = flags;
        this.width = width;
        this.precision = precision;
        this.conversion = conversion;
    }

    @Override
    public int compareTo(FormatSpec other) {
        return kotlin.comparisons.ComparisonsKt.compareValues(index, other.index);
    }
}
