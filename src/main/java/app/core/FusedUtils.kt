package app.core

import android.os.Build

/** What the device's location service offers: its on/off switch (API 28) and the fused provider (API 31). */
object FusedUtils {
    /** LocationManager.isLocationEnabled is there to ask. */
    val locationEnabledSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /** LocationManager.FUSED_PROVIDER is there to use, in place of GPS alone. */
    val useFused: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
