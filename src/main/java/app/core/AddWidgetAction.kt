package app.core

/**
 * Adding a widget to a stack on a home page (WidgetCreator.addWidget hands it to the launcher's state), with what
 * the home screen's widget placement works with. The widget is chosen in a widget picker, which no file of this
 * build holds: no provider is chosen, so nothing is added.
 */
class AddWidgetAction(
    val stack: ValidatedSortedSpan,
    val page: Int,
    val immediate: Boolean,
    val creator: WidgetCreator,
    val workspace: Any?,
    val itemRepository: Any?,
    val gridSettings: Any?,
    val undoManager: Any?,
    val analytics: Any?,
    val haptics: Any?,
    val scope: Any?,
) {
    /** Whether a widget was added: none without a picker's choice. */
    fun run(): Boolean = false
}
