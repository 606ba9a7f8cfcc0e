package app.core;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The search screen's index, made at start-up from the screen's options (SearchOptions.values)
 * and initialized at once. The first commit shows only that call, not what initialize builds.
 * The container also hands out the app's font folders under this type (FontImporter, the backup):
 * the folder that backups copy, and in store the one for large fonts, kept out of backups.
 */
public class SearchIndex {
    public final List values;
    /** The folder it hands out (null for a search index). */
    public final File directory;
    /** The store of the large fonts: its index is the folder service they are written under. */
    public final ClassTypeToken store;

    public SearchIndex(List values) {
        this.values = values;
        this.directory = null;
        this.store = null;
    }

    /** The font folders of the app: files/fonts, and for large fonts the no-backup files. */
    public SearchIndex(Context context) {
        this(new File(context.getFilesDir(), "fonts"), new SearchIndex(context.getNoBackupFilesDir(), null));
    }

    private SearchIndex(File directory, SearchIndex largeFiles) {
        this.values = Collections.emptyList();
        this.directory = directory;
        this.store = new ClassTypeToken(SearchIndex.class);
        this.store.index = largeFiles != null ? largeFiles : this;
    }

    public void initialize() {
    }

    /** The folder, made when missing. */
    public File getDirectory() {
        ensureDirectory(directory);
        return directory;
    }

    /** Makes the folder when it is missing. */
    public static void ensureDirectory(File directory) {
        if (!directory.isDirectory()) {
            directory.mkdirs();
        }
    }
}
