package app.core;

import android.os.Build;

/** Facts about the device the app runs on. */
public final class PlatformUtil {
    /** Device, model, maker and SDK level, e.g. "generic, Pixel 7, Google, 35". */
    public static final String DEVICE_STRING = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }
}
