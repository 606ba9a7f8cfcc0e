package app.core

/** The toolbar setting's effect on a screen (AppDrawerScreen, when KEY_TOOLBAR changes): its rows are published again. */
object ToolbarHelper {
    @JvmStatic
    fun refresh(screen: BaseDestination) {
        screen.getConfig().reload()
    }
}
