/*
 * Imports user font files and keeps track of where they are stored. There are two places: the main
 * font directory from the SearchIndex, and a "no-backup" folder under the directory of
 * fontDirectoryStore.index. importFont checks and places a new file in one of them. findFont looks
 * in both. trimCache moves the oldest fonts out of the main directory until it holds 5,000,000
 * bytes or less.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class FontImporter {
    public static final ConsentProperty[] fontDirectoryProperties = {
            new PropertyRef(FontImporter.class, "fontDirectory", "getFontDirectory()Ljava/io/File;", 0),
            new PropertyRef(FontImporter.class, "largeFontDirectory", "getLargeFontDirectory()Ljava/io/File;", 0),
    };
    public static final Placeholder Companion = new Placeholder();
    public final Context context;
    public final SearchIndex directories;
    public final ClassTypeToken fontDirectoryStore;

    public FontImporter(Context context, SearchIndex searchIndex) {
        this.context = context;
        this.directories = searchIndex;
        this.fontDirectoryStore = searchIndex.store;
        this.fontsDir = searchIndex;
        // Nothing is read from searchIndex.store.index until the lazy value is first asked for.
        this.noBackupRoot = new LazyValue<>(() -> (SearchIndex) searchIndex.store.index);
    }

    /** The font folder, and the folder the no-backup one is under, as LauncherWorker 17 lists them. */
    public final SearchIndex fontsDir;
    public final LazyValue noBackupRoot;

    /**
     * Copies the font into a temporary file, checks that it loads as a typeface and moves it
     * into the font directory; fonts of 5 MB or more go to the no-backup directory.
     */
    public static final File importFont(FontImporter importer, InputStream stream, String name) {
        File file;
        try {
            // The temporary file goes in the app cache directory so a failed import never leaves a
            // partial file in a font directory.
            file = File.createTempFile("font_import", null, importer.context.getCacheDir());
            file.deleteOnExit();
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
        try {
            // Both the caller's stream and the temporary output are closed here, even if the copy
            // fails.
            try (InputStream input = stream; FileOutputStream output = new FileOutputStream(file)) {
                StreamUtils.copy(input, output);
            }
            Typeface typeface = AppUtils.loadTypeface(file);
            long length = file.length();
            // A file that does not load as a typeface, or is over 15,000,000 bytes, is deleted and
            // rejected. For example, a 16,000,000-byte file is refused.
            if (typeface == null || length > 15000000L) {
                file.delete();
                return null;
            }
            // A 7,000,000-byte font skips the main directory and goes straight to no-backup, with
            // no trim afterwards.
            if (length >= 5000000L) {
                File largeFontsDir = new File(((SearchIndex) importer.fontDirectoryStore.index).getDirectory(), "no-backup");
                SearchIndex.ensureDirectory(largeFontsDir);
                File target = new File(largeFontsDir, name);
                if (AppUtils.moveFile(file, target)) return target;
                file.delete();
                return null;
            }
            File target = new File(importer.directories.getDirectory(), name);
            if (AppUtils.moveFile(file, target)) {
                // Only a move into the main directory can push it over its size limit, so only
                // this path trims.
                importer.trimCache();
                return target;
            }
            file.delete();
            return null;
        } catch (Exception e) {
            ErrorReporter.report(e);
            file.delete();
            return null;
        }
    }

    /**
     * Returns the first regular file with this name. The main directory is checked first, so it
     * wins over a same-named file in no-backup. As a side effect, the no-backup directory is
     * created if it is missing.
     */
    public final File findFont(String str) {
        File[] fileArr = new File[2];
        fileArr[0] = this.directories.getDirectory();
        File largeFontsDir = new File(((SearchIndex) this.fontDirectoryStore.index).getDirectory(), "no-backup");
        SearchIndex.ensureDirectory(largeFontsDir);
        fileArr[1] = largeFontsDir;
        for (File file : CursorUtils.asList(fileArr)) {
            File font = new File(file, str);
            if (font.exists() && font.isFile()) return font;
        }
        return null;
    }

    /** Moves the oldest fonts to the no-backup directory while the font directory holds more than 5 MB. */
    public final void trimCache() {
        // Each pass lists the directory again, so the size total reflects the moves made in
        // earlier passes.
        while (true) {
            File[] fileArr = this.directories.getDirectory().listFiles();
            Iterable files = null;
            if (fileArr != null) {
                ArrayList arrayList = new ArrayList();
                for (File file2 : fileArr) {
                    File file = file2;
                    if (file.isFile()) {
                        arrayList.add(file);
                    }
                }
                files = arrayList;
            }
            if (files == null) {
                files = EmptyCollection.instance;
            }

            long totalSize = 0;
            for (File f : (Iterable<File>) files) {
                totalSize += f.length();
            }

            // Example: two 3,000,000-byte fonts total 6,000,000 bytes, so the older one is moved.
            // The next pass counts 3,000,000 bytes and returns.
            if (totalSize <= 5000000L) return;

            Iterator<File> it = files.iterator();
            File oldest = it.hasNext() ? it.next() : null;
            File file = oldest;
            if (it.hasNext()) {
                long minTime = oldest.lastModified();
                while (true) {
                    File next = it.next();
                    long nextTime = next.lastModified();
                    // The comparison is strict, so when timestamps tie, the file listed first is
                    // kept as the oldest.
                    if (minTime > nextTime) {
                        oldest = next;
                        minTime = nextTime;
                    }
                    if (!it.hasNext()) {
                        break;
                    }
                }
                file = oldest;
            }
            if (file == null) return;

            boolean moved = false;
            try {
                File largeFontsDir = new File(((SearchIndex) this.fontDirectoryStore.index).getDirectory(), "no-backup");
                SearchIndex.ensureDirectory(largeFontsDir);
                moved = AppUtils.moveFile(file, new File(largeFontsDir, file.getName()));
            } catch (SecurityException ignored) {}
            // When the move fails or a SecurityException is thrown, the method stops rather than
            // picking the same file again forever.
            if (!moved) return;
        }
    }
}
