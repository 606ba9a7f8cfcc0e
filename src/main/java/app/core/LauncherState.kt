package app.core

/**
 * The launcher's home state as WidgetCreator reads it (the container's lazy launcher state): the page it shows,
 * and the actions performed on it.
 */
class LauncherState {
    /** The home page shown; the first until the home screen turns it. */
    @JvmField
    var currentPage: Int = 0

    /** Performs action on this state; true when it changed the home screen. */
    fun perform(action: AddWidgetAction): Boolean = action.run()
}
