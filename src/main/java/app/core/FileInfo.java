package app.core;

/** What the content provider tells of a file: its display name (null when it gives none) and size in bytes (-1 when unknown). */
public final class FileInfo {

    public final Object displayName;
    public final long size;

    public FileInfo(Object displayName, long size) {
        this.displayName = displayName;
        this.size = size;
    }
}
