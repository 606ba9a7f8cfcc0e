package app.core

/**
 * The shortcut picker: the entries it offers (loaded on the background pool), the factory that
 * makes the picked shortcut, and where it goes with the request's code (bodies 24 and 25).
 */
class ShortcutPickerModel(
    val errorHandler: ErrorHandler?,
    val shortcutFactory: DefaultShortcutFactory,
    val options: Any?,
    val requestCode: Int,
    private val sink: ShortcutSink,
) {
    var entries: List<*>? = null

    /** Told when the entries changed. */
    var listener: Runnable? = null

    fun refresh() {
        listener?.run()
    }

    fun resultSink(): ShortcutSink = sink
}
