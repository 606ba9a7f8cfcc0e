package app.core;

import coil3.disk.DiskCache;

/** The disk cache of downloaded assets: coil's, of at most maxSize bytes in directory on fileSystem (ProviderSwitch 10). */
public final class AssetCache {
    public final DiskCache cache;

    public AssetCache(long maxSize, FileSystem fileSystem, StoragePath directory) {
        cache = new DiskCache.Builder().directory(directory.path).fileSystem(fileSystem).maxSizeBytes(maxSize).build();
    }
}
