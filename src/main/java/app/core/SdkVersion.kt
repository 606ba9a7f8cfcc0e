package app.core

import android.os.Build

/** Which Android release the device runs. */
object SdkVersion {
    val isAtLeastTiramisu: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
