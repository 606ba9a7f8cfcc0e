package app.core;

import java.io.File;

/** A wallpaper kept in the cache: its file and the hash of the source it was made from. */
public final class CachedWallpaper {
    public final File file;
    public final String hash;

    public CachedWallpaper(File file, String hash) {
        this.file = file;
        this.hash = hash;
    }
}
