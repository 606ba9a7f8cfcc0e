/*
 * Throws when an offset and byte count do not fit inside a size.
 */
package app.core;

/** Bounds checks of I/O calls. */
public final class IoChecks {
    private IoChecks() {
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // One OR tests both signs at once, and subtracting avoids the overflow that offset +
        // byteCount could give.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
