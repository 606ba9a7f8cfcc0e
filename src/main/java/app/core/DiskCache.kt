package app.core

import okio.FileSystem

/** The disk cache that downloaded assets pass through: coil's disk cache in the app's cache folder (asset_cache). */
object DiskCache {
    class Builder {
        fun build(): coil3.disk.DiskCache = coil3.disk.DiskCache.Builder()
            .directory(FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("asset_cache"))
            .build()
    }
}
