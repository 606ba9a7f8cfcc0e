package app.core;

import android.os.Build;

/** Which platform versions the device runs at least. */
public final class SdkLevels {
    /** Android 12 (API 31) or later. */
    public static final boolean atLeastS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    private SdkLevels() {
    }
}
