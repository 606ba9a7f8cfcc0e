package app.core;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import java.io.Closeable;

/** A shared identity matrix, and the small bitmap and stream helpers that its callers use. */
public final class IdentityMatrix {
    /** Never changed: callers only read it. */
    public static final Matrix IDENTITY = new Matrix();

    private IdentityMatrix() {
    }

    /** Scales a bitmap decoded at density to targetDensity; equal densities return it as it is. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int density, int targetDensity) {
        if (density == targetDensity || density <= 0 || targetDensity <= 0) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * (float) targetDensity / density));
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) targetDensity / density));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Closes the stream, ignoring a failure to close. */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
