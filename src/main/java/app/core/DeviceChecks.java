package app.core;

import android.os.Build;

/** Checks on the device the app runs on. */
public final class DeviceChecks {

    private DeviceChecks() {
    }

    /** Whether the device is sold under the given brand (Build.BRAND, case ignored), e.g. "xiaomi". */
    public static boolean isBrand(String brand) {
        return brand.equalsIgnoreCase(Build.BRAND);
    }
}
