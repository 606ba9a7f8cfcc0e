package app.core;

import java.io.File;

import kotlin.io.FilesKt;

/** File helpers, handed on to the Kotlin standard library. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Copies source to target, replacing an existing target only when overwrite is set. */
    public static File copyFile(File source, File target, boolean overwrite) {
        return FilesKt.copyTo(source, target, overwrite, 8192);
    }
}
