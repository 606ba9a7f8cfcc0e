/*
 * Implements file moves and metadata reads on java.nio. Paths come from each FileSystemPath's
 * UTF-8 bytes, and checked exceptions from the JDK are rethrown unchecked so that the overriding
 * methods need no throws clause.
 */
package app.core;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystemBase {
    // A zero timestamp means the file system does not provide it.
    public static Long toMillisOrNull(FileTime time) {
        // For example, a FileTime of 1500 ms gives 1500, while the epoch itself (0 ms) gives null.
        long millis = time.toMillis();
        Long value = millis;
        if (millis != 0L) {
            return value;
        }
        return null;
    }

    @Override
    public final void move(FileSystemPath src, FileSystemPath dst) {
        try {
            try {
                Path source = Paths.get(src.bytes.utf8(), new String[0]);
                Path target = Paths.get(dst.bytes.utf8(), new String[0]);
                // The move is atomic, and an existing target is replaced in one step rather than
                // causing an error.
                Files.move(source, target, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                // A missing source is turned into java.io's FileNotFoundException so that callers
                // see one exception type for absent files.
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException unused) {
                // A file system that cannot move atomically is reported as a failure; the code
                // does not fall back to copy-and-delete.
                Assertions.fail("atomic move not supported");
            }
        } catch (Throwable th) {
            // Any throwable from above, including the FileNotFoundException, leaves this method
            // unchanged as an unchecked throw.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final FileMetadata readMetadata(FileSystemPath file) {
        try {
            Path path = Paths.get(file.bytes.utf8(), new String[0]);
            BasicFileAttributes attributes;
            try {
                // NOFOLLOW_LINKS makes the attributes describe a symlink itself; any
                // FileSystemException, such as a missing file, yields null instead of metadata.
                attributes = Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException unused) {
                return null;
            }
            // The link target is read only for symlinks and is otherwise null.
            Path symlinkTarget = attributes.isSymbolicLink() ? Files.readSymbolicLink(path) : null;
            boolean isRegularFile = attributes.isRegularFile();
            boolean isDirectory = attributes.isDirectory();
            FileSystemPath symlinkKey = symlinkTarget != null ? FileRefs.of(symlinkTarget.toString(), false) : null;
            Long size = attributes.size();
            FileTime creationTime = attributes.creationTime();
            // Each timestamp goes through toMillisOrNull, so a null or zero time becomes null in
            // the metadata.
            Long createdAt = creationTime != null ? toMillisOrNull(creationTime) : null;
            FileTime lastModifiedTime = attributes.lastModifiedTime();
            Long modifiedAt = lastModifiedTime != null ? toMillisOrNull(lastModifiedTime) : null;
            FileTime lastAccessTime = attributes.lastAccessTime();
            Long accessedAt = lastAccessTime != null ? toMillisOrNull(lastAccessTime) : null;
            return new FileMetadata(isRegularFile, isDirectory, symlinkKey, size, createdAt, modifiedAt, accessedAt);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
