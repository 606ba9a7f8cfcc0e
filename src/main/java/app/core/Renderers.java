package app.core;

import android.graphics.Paint;

/** Placing a measured element for SpinnerFrameTask 1 (no file shows more than the placement). */
public final class Renderers {
    private Renderers() {
    }

    /** Places spec at (x, y) in the renderer; the source, direction and paint change nothing here. */
    public static void render(Renderer renderer, Spec spec, ChunkSource source, Direction direction, int x, int y,
            Paint paint) {
        Renderer.place(renderer, spec, x, y);
    }
}
