package app.core

import android.appwidget.AppWidgetHostView
import android.content.Context

/**
 * The view that LauncherAppWidgetHost makes for a widget id whose provider is gone: it shows the
 * platform's "can't load widget" view, and callers that measure a stack's widgets count it as no
 * view.
 */
class ErrorWidgetView(context: Context) : AppWidgetHostView(context)
