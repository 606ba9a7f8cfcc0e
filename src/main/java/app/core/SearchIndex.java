package app.core;

import java.io.File;
import java.util.List;

/**
 * The search screen's index, made at start-up from the screen's options (SearchOptions.values)
 * and initialized at once. The first commit shows only that call, not what initialize builds.
 */
public class SearchIndex {
    public final List values;

    public SearchIndex(List values) {
        this.values = values;
    }

    public void initialize() {
    }

    /**
     * The index's second role, the fonts directory that the backup copies and the font importer writes
     * into (the app's files dir "fonts", which BackupReader restores), set by whoever makes it for that role.
     */
    public File directory;

    public File getDirectory() {
        return directory;
    }

    /** Makes the directory (and its parents) when it is not there yet. */
    public static void ensureDirectory(File dir) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }
}
