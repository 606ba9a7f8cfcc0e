package dralalio.launcher.niagarald

/**
 * What the device lets the launcher do with the system bars (the global settings page shows the
 * hide-status-bar switch as checked only when the status bar can be hidden).
 */
interface LauncherEnvironment {
    fun statusBarInfo(): StatusBarInfo

    class StatusBarInfo(@JvmField val canHide: Boolean)
}
