package app.core

import android.content.ComponentName
import android.os.UserHandle

/** A component of one user (an app's activity or a widget's provider), as the widget host and the icon loaders key it. */
data class ComponentKey(
    @JvmField val componentName: ComponentName,
    @JvmField val user: UserHandle,
)
