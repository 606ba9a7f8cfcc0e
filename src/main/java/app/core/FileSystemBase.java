package app.core;

/**
 * A file system over the machine's files (NioFileSystem is one): move replaces dst with src in
 * one step; readMetadata gives what is known of a file, or null when it cannot be read.
 */
public abstract class FileSystemBase {
    public abstract void move(FileSystemPath src, FileSystemPath dst);

    public abstract FileMetadata readMetadata(FileSystemPath file);
}
