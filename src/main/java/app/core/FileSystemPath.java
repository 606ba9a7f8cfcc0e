package app.core;

import java.io.File;

import okio.ByteString;

/**
 * A path in a file system, held as its UTF-8 bytes (FileRefs.of makes one from a string). Two
 * paths are equal when their bytes are.
 */
public final class FileSystemPath {
    public final ByteString bytes;

    public FileSystemPath(ByteString bytes) {
        this.bytes = bytes;
    }

    /** The path that holds this one: "a/b/c" gives "a/b", "/a" gives "/"; a root or a lone name gives null. */
    public FileSystemPath getParent() {
        String parent = new File(bytes.utf8()).getParent();
        return parent == null ? null : new FileSystemPath(ByteString.encodeUtf8(parent));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FileSystemPath && ((FileSystemPath) other).bytes.equals(bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.utf8();
    }
}
