package app.core

/** A resource that a label id stands for (LauncherLabelSource.loadAppInfo): its id, package, name, app and extra. */
data class AppLabelInfo(
    val resId: Int,
    val packageName: String?,
    val name: String,
    val appName: String?,
    val extra: Any?,
)
