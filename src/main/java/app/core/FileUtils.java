package app.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

/** File helpers, handed on to the Kotlin standard library. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Copies source to target, replacing an existing target only when overwrite is set. */
    public static File copyFile(File source, File target, boolean overwrite) {
        return FilesKt.copyTo(source, target, overwrite, 8192);
    }

    /** The file's text in UTF-8; a failed read throws IOException (Kotlin's readText does, undeclared). */
    public static String readText(File file) throws IOException {
        return FilesKt.readText(file, StandardCharsets.UTF_8);
    }

    public static String readFile(File file) throws IOException {
        return readText(file);
    }

    public static void writeText(FileOutputStream stream, String text, Charset charset) throws IOException {
        stream.write(text.getBytes(charset));
    }

    /** Copies source to target; an existing target is replaced only when overwrite is set. */
    public static File copy(File source, File target, boolean overwrite) {
        return FilesKt.copyTo(source, target, overwrite, 8192);
    }

    /** Copies a directory tree (or a file), replacing nothing that exists. */
    public static boolean copyRecursively(File source, File target) {
        return FilesKt.copyRecursively(source, target, false, (file, error) -> {
            throw new RuntimeException(error);
        });
    }

    /** Clears what is left at the path, so a fresh directory can be made there. */
    public static void prepareDirectory(File directory) {
        FilesKt.deleteRecursively(directory);
    }
}
