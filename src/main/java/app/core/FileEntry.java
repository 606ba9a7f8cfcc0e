/*
 * Value object pairing a filename with a byte array, compared by content: two entries are equal
 * when the names match and the arrays hold the same bytes, so distinct arrays with equal bytes
 * count as equal.
 */
package app.core;

import java.util.Arrays;

public final class FileEntry extends Entry {
    public final String filename;
    public final byte[] contents;

    public FileEntry(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FileEntry) {
            Entry entry = (Entry) obj;
            FileEntry other = (FileEntry) entry;
            return this.filename.equals(other.filename) && Arrays.equals(this.contents, entry instanceof FileEntry ? ((FileEntry) entry).contents : other.contents);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the name hash with the array's content hash, so hashCode stays consistent with the
        // content-based equals.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }
}
