package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system screen where the user allows this app to draw over other apps, and answers
 * whether it may do so now.
 */
class DebugEventOverlayPermissionRequesterImpl(val context: Context) : DebugEventOverlayPermissionRequester {
    suspend fun requestOverlayPermission(): Boolean {
        if (Settings.canDrawOverlays(context)) return true
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
        return Settings.canDrawOverlays(context)
    }
}
