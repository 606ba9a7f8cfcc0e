package app.core

import android.os.Build

/** The switches of features that depend on the device. */
class FeatureToggle {
    companion object {
        /** Whether the device's manufacturer is name (letter case ignored), e.g. "huawei". */
        @JvmStatic
        fun isManufacturer(name: String): Boolean = Build.MANUFACTURER.equals(name, ignoreCase = true)
    }
}
