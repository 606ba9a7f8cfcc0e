package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.Closeable;

/** Stream and drawable helpers under the name that the image tasks call (BitmapUtils2). */
public final class StreamKt {
    private StreamKt() {
    }

    /** Closes the stream; a failure while closing is added to cause (BitmapUtils2.closeFinally). */
    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        BitmapUtils2.closeFinally(closeable, cause);
    }

    public static Bitmap toBitmap(Drawable drawable, int size, int defaults) {
        return BitmapUtils2.toBitmap(drawable, size, defaults);
    }
}
