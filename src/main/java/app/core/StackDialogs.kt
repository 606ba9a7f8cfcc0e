package app.core

import android.content.Context
import dralalio.launcher.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dialogs of a widget stack that WidgetCreator asks (shown by a [DialogDispatcher] over the activity in front): add
 * a widget to a stack or replace its widgets, which widget to replace, whether to shrink the stack, whether to place a
 * widget.
 */
object StackDialogs {
    /** The stack's widgets to pick the one to replace from, each under its label. */
    class WidgetChoice(@JvmField val widgets: List<ClockTextParams>) {
        val labels: List<String> = widgets.map { it.title ?: it.componentName.componentName.className }
    }

    /** What was picked in a choice: the widgets (none when the dialog was closed without a pick). */
    class Selection(@JvmField val selection: List<ClockTextParams>)

    /**
     * The widget-stack sheet (DialogActionHandler's default kind, with its preview): create a stack (POSITIVE; while
     * stacking is off the sheet offers Pro there instead, which answers NEUTRAL) or replace the widget in its place
     * (NEGATIVE); closing the sheet answers NEUTRAL.
     */
    suspend fun askAddToStack(@Suppress("UNUSED_PARAMETER") context: Context, stackingEnabled: Boolean): ButtonType {
        val creator = org.koin.java.KoinJavaComponent.get<WidgetCreator>(WidgetCreator::class.java)
        val button = DialogDispatcher().awaitResult(DialogActionHandler(4, creator, SettingsState(), stackingEnabled)).button
        return when {
            button == ButtonType.NEGATIVE -> ButtonType.NEGATIVE
            button == ButtonType.POSITIVE && stackingEnabled -> ButtonType.POSITIVE
            else -> ButtonType.NEUTRAL
        }
    }

    /** The widget to replace, picked from the stack's widgets. */
    @Suppress("UNCHECKED_CAST")
    suspend fun pickWidgetToReplace(widgets: List<ClockTextParams>): Selection =
        Selection(DialogDispatcher().awaitResult(WidgetChoice(widgets)).selected.filterIsInstance<ClockTextParams>())

    /** Whether the stack's widgets may be made smaller so that a taller widget fits (true only for the okay button). */
    suspend fun askShrinkStack(context: Context, placement: WidgetPlacement): Boolean =
        DialogDispatcher().awaitResult({ b: DialogBuilder ->
            b.title = context.getText(R.string.widget_stack_create_dialog_title)
            b.message = context.getText(R.string.widget_stack_shrink_message)
            b.primaryText = context.getText(R.string.button_okay)
            b.negativeText = context.getText(R.string.button_cancel)
        }).button == ButtonType.POSITIVE

    /** The dialog that asks whether the widget is placed: its label, okay and cancel. */
    fun confirmPlacement(widget: ClockTextParams): (DialogBuilder) -> kotlin.Unit = { b ->
        b.title = b.context.getText(R.string.widget_add)
        b.message = widget.title
        b.primaryText = b.context.getText(R.string.button_okay)
        b.negativeText = b.context.getText(R.string.button_cancel)
    }
}

/** Runs a step of a screen's dialogs (WidgetCreator's) on the main thread and gives its result. */
suspend fun <T> BatchSettings.execute(block: suspend () -> T): T = withContext(Dispatchers.Main) { block() }

/** Shows the dialog that content makes and answers the button it was closed with (null when dismissed). */
suspend fun BatchSettings.prompt(content: () -> Any): ButtonType? =
    withContext(Dispatchers.Main) { DialogDispatcher().awaitResult(content()).button }
