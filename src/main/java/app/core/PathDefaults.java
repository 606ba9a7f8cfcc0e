/*
 * Exposes Compose's shared empty vector path as one static constant; never instantiated.
 */
package app.core;

import androidx.compose.ui.graphics.vector.VectorKt;

import java.util.List;

/** Compose's shared empty path. */
public final class PathDefaults {
    public static final List EmptyPath = VectorKt.getEmptyPath();

    private PathDefaults() {
    }
}
