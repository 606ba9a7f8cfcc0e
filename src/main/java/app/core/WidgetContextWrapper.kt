package app.core

import android.content.Context
import android.content.ContextWrapper

/** The context that a widget's views are made in: the launcher's context, wrapped for the widget host. */
class WidgetContextWrapper(base: Context) : ContextWrapper(base)
