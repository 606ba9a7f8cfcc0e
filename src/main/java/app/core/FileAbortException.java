package app.core;

import java.io.File;

/**
 * Ends a file walk at the file whose error handler answered TERMINATE (ActionDispatcher8's copy):
 * a file-system exception for that file (Kotlin's FileSystemException, with the other file and
 * reason when there are any).
 */
public final class FileAbortException extends kotlin.io.FileSystemException {
    public FileAbortException(File file, File other, String reason) {
        super(file, other, reason);
    }
}
