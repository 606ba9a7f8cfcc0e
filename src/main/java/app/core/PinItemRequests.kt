package app.core

import android.content.Intent
import android.content.pm.LauncherApps
import android.os.Build

/** The pin request that a shortcut's config activity returned in [intent], or null when it returned none. */
@Suppress("DEPRECATION")
fun getPinItemRequest(intent: Intent): LauncherApps.PinItemRequest? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, LauncherApps.PinItemRequest::class.java)
    } else {
        intent.getParcelableExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST)
    }
