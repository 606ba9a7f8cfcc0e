package app.core;

import java.io.File;

/** The cached wallpapers, one file each in dir, named by the hash of their source. */
public final class WallpaperCache {
    public final File dir;

    public WallpaperCache(File dir) {
        this.dir = dir;
    }

    /** The cached wallpaper made from the source with this hash, or null when none is cached. */
    public CachedWallpaper findByHash(String hash) {
        File file = new File(dir, hash);
        return file.isFile() ? new CachedWallpaper(file, hash) : null;
    }
}
