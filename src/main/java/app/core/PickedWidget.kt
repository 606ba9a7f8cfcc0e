package app.core

import android.appwidget.AppWidgetProviderInfo

/** A widget that the user picked to add: the provider that the widget host binds a new widget of. */
class PickedWidget(@JvmField val provider: AppWidgetProviderInfo)
