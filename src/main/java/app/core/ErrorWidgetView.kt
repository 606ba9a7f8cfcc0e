package app.core

import android.appwidget.AppWidgetHostView
import android.content.Context

/** The view that stands in a widget's place when its provider's view failed to load (WidgetCreator skips it). */
class ErrorWidgetView(context: Context) : AppWidgetHostView(context)
