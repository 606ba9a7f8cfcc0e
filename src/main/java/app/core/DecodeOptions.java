/*
 * Exposes as shared constants the four Coil extras keys read at decode time: colour space,
 * premultiplied alpha, preferred bitmap config and whether RGB_565 is allowed.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import coil3.Extras;
import coil3.request.ImageRequests_androidKt;

/** The request extras that a bitmap decode reads: Coil's own keys. */
public final class DecodeOptions {
    public static final Extras.Key<ColorSpace> COLOR_SPACE = ImageRequests_androidKt.getColorSpace(Extras.Key.Companion);
    public static final Extras.Key<Boolean> PREMULTIPLIED = ImageRequests_androidKt.getPremultipliedAlpha(Extras.Key.Companion);
    public static final Extras.Key<Bitmap.Config> PREFERRED_CONFIG = ImageRequests_androidKt.getBitmapConfig(Extras.Key.Companion);
    public static final Extras.Key<Boolean> ALLOW_RGB_565 = ImageRequests_androidKt.getAllowRgb565(Extras.Key.Companion);

    /**
     * Private, so the class only serves as a holder of these keys.
     */
    private DecodeOptions() {
    }
}
