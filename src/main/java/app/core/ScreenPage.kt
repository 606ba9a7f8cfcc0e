package app.core

/** A page shown by a screen host: its state, and the state of the page it follows (linkedState). */
class ScreenPage(private val pageState: Any?) {
    var linkedState: Any? = null

    fun state(): Any? = pageState
}
