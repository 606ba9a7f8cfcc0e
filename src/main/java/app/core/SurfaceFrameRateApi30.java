package app.core;

import android.view.Surface;

/** Surface calls that need API 30. */
public final class SurfaceFrameRateApi30 {
    private SurfaceFrameRateApi30() {
    }

    /** Asks for frameRate on surface (0 withdraws the request); the app's frames need not match it exactly. */
    public static void setFrameRate(Surface surface, float frameRate) {
        surface.setFrameRate(frameRate, Surface.FRAME_RATE_COMPATIBILITY_DEFAULT);
    }
}
