package app.core;

import android.graphics.Matrix;

/** A matrix shared by the animation code that only reads it (the identity until someone sets it). */
public final class StreamCloser {
    public static final Matrix sharedMatrix = new Matrix();

    private StreamCloser() {
    }
}
