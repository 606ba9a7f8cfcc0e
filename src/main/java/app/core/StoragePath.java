package app.core;

import java.io.File;

import okio.Path;

/** A path on the device's file system (okio's Path), as the asset cache places its folder (ProviderSwitch 10). */
public final class StoragePath {
    public final Path path;

    public StoragePath(Path path) {
        this.path = path;
    }

    public StoragePath resolve(String child) {
        return new StoragePath(path.resolve(child));
    }

    public File toFile() {
        return path.toFile();
    }
}
