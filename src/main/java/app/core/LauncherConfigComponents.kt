package app.core

import android.content.ComponentName

/**
 * The widget providers of the launcher's own whose configuration runs through [fallback] in a task of its own
 * (WidgetHostManager.configureWidget). The manifest declares no widget provider, so none is named: every provider is
 * configured through the widget host.
 */
object LauncherConfigComponents {
    val primary: ComponentName? = null
    val secondary: ComponentName? = null
    val fallback: ComponentName? = null
}
