package app.core

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/**
 * The switches of features that depend on the device: notification previews (the summary and the
 * dots' rows) are supported unless the device is a low-RAM one. The container hands them out as LauncherPrefs
 * (TypeKey2 13), which OnboardingController takes.
 */
class FeatureToggle(context: Context) : LauncherPrefs {
    @JvmField
    val previewsSupported: Boolean = !context.getSystemService(ActivityManager::class.java).isLowRamDevice

    companion object {
        /** Whether the device's manufacturer is name (letter case ignored), e.g. "huawei". */
        @JvmStatic
        fun isManufacturer(name: String): Boolean = Build.MANUFACTURER.equals(name, ignoreCase = true)
    }
}
