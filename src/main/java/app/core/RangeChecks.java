package app.core;

public final class RangeChecks {
    private RangeChecks() {
    }

    /**
     * Throws when offset and count don't describe a range inside an array of the given size.
     */
    public static void checkOffsetAndCount(long size, long offset, long count) {
        if ((offset | count) < 0 || offset > size || size - offset < count) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + count);
        }
    }
}
