package app.core;

import android.os.Build;

/** What the device's Android version offers. */
public final class SdkChecks {
    /** Android 13 (API 33) or later. */
    public static final boolean AT_LEAST_TIRAMISU = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    private SdkChecks() {
    }
}
