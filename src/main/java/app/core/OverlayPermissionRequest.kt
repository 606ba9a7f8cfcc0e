package app.core

import android.content.Context

/** Asks for the display-over-other-apps permission (LauncherActionCoroutine3 28): opens its settings, then the navigator's services handle what is pending. */
class OverlayPermissionRequest(@JvmField val context: Context, @JvmField val navigator: AppServices)
