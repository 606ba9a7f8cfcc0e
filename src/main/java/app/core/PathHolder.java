package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

/** A path with the matrix that was last used to move it (made on first use and then reused). */
public final class PathHolder {
    public final Path path;
    public Matrix matrix;

    public PathHolder(Path path) {
        this.path = path;
    }
}
