package app.core;

import java.io.File;

/**
 * Key of the tile of one of the user's font files on the your-fonts page; two keys are equal when
 * they name the same file.
 */
public final class FontFile implements TileKey, FontOption {
    public final File file;

    public FontFile(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontFile && ((FontFile) other).file.equals(file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
