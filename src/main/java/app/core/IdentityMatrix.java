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

    /** The bitmap at the given size (an animation's image asset): as it is when it has that size, else scaled to it. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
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
