package app.core

/**
 * The home screen's widgets as the widget commands cast the repository (moved here from SecretCommandServices.kt
 * with the widget host's cast type, since their widgets are ClockTextParams of the start's cycle): the widgets it
 * holds now, where its events go, and the scope that reloading runs in.
 */
abstract class WidgetRepositoryImpl : WidgetRepository {
    /** The scope that reloading runs in. */
    abstract val scope: kotlinx.coroutines.CoroutineScope

    abstract suspend fun reloadWidgets()

    /** The widgets that the repository holds now. */
    abstract val widgetState: WidgetState

    /** Where its events go (OPEN_WIDGET_PICKER posts the panel's event 4). */
    abstract val events: WidgetEventQueue
}

/**
 * The widget host as the widget commands cast it (WidgetHostManager is one): resetting the host, and updating a list
 * of widgets one by one.
 */
abstract class WidgetHostManagerImpl {
    abstract fun resetHost()

    abstract fun updateWidgets(widgets: List<ClockTextParams>, update: (ClockTextParams) -> kotlin.Unit)
}

/** The widgets of the home screen at one moment. */
class WidgetState(val widgets: List<ClockTextParams>)
