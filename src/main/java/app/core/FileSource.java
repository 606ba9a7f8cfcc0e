package app.core;

import java.io.File;

/** A wallpaper source that is a file on the device (SuspendTask 12 starts a preview task for it). */
public final class FileSource {
    public final File file;

    public FileSource(File file) {
        this.file = file;
    }
}
