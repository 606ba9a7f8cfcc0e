package app.core;

/** A range of codes, such as the weather condition codes 200 to 299. */
public final class CodeRangeSpec extends CodeRange {
    /** The range with no values. */
    public static final CodeRangeSpec EMPTY = new CodeRangeSpec(1, 0, 1);
    public static final CodeRangeSpec DEFAULT = EMPTY;

    public CodeRangeSpec(int min, int max, int step) {
        super(min, max, step);
    }
}
