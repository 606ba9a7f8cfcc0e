package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

/**
 * Facts about the device and how the app was installed, for reports and device-specific choices; as a DeviceAuth, the
 * device that a backend request is made for (GoogleAuthRepository).
 */
public class DeviceInfo extends DeviceAuth {
    public final Context context;
    /** Memory per app in MB, as the system advises. */
    public final int memoryClass;

    public DeviceInfo(Context context) {
        this(context, null);
    }

    /** The device with its backend id, sent as X-Device-ID. */
    public DeviceInfo(Context context, String deviceId) {
        super(deviceId);
        this.context = context;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryClass = manager != null ? manager.getMemoryClass() : 0;
    }

    /** "Manufacturer Model", for example "Google Pixel 8". */
    public static String describeDevice() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** "Android 15 (SDK 35)". */
    public static String describeSystem() {
        return "Android " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }

    public static boolean isManufacturer(String manufacturer) {
        return Build.MANUFACTURER.equalsIgnoreCase(manufacturer);
    }

    /** The package that installed the app (a store), or null when it was installed otherwise. */
    public String getSource() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            }
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }
}
