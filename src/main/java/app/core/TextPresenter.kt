package app.core

/** Shows a text that is loaded in the background (LauncherActionCoroutine3 18: BackgroundBlock 29 loads it, IndexedRunnable 16 shows it through [actionQueue]). */
class TextPresenter(@JvmField val actionQueue: ActionQueue, private val load: () -> String, private val show: (String) -> kotlin.Unit) {
    fun loadText(): String = load()

    fun showText(text: String) {
        show(text)
    }
}
