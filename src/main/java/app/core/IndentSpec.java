package app.core;

/** The indents of a paragraph's first line and of its other lines, each a packed text size. */
public final class IndentSpec {
    /** No indent: both sizes 0 sp. */
    public static final IndentSpec DEFAULT = new IndentSpec(PackedUnit.UNIT_TYPES[1].type, PackedUnit.UNIT_TYPES[1].type);

    public final long firstLine;
    public final long restLine;

    public IndentSpec(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IndentSpec && ((IndentSpec) other).firstLine == firstLine
                && ((IndentSpec) other).restLine == restLine;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(firstLine) * 31 + Long.hashCode(restLine);
    }
}
