package app.core

/** A screen host: the actions handed to it, run in order, and the pages it shows (the last is current). */
class DefaultScreenHost : PageHost {
    val actions = ArrayList<ScreenAction>()
    val pages = ArrayList<ScreenPage>()

    fun addAction(action: ScreenAction) {
        actions.add(action)
        action.run()
    }

    override fun currentPage(): ScreenPage? = pages.lastOrNull()
}
