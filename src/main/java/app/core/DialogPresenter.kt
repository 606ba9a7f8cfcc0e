package app.core

import kotlin.Unit

/** The look of a dialog that the presenter shows (PRO: the Pro styling, as for a reward). */
enum class DialogStyle {
    DEFAULT,
    PRO,
}

/**
 * Shows the purchase side's sheets and dialogs on the screen that is open, and runs work with the
 * dialog's progress shown (the container hands it out).
 */
interface DialogPresenter {
    /** Shows the sheet that [sheet] builds. */
    fun show(sheet: () -> Any)

    /** Shows a dialog in [style] with the message [message] gives, and answers the button it closed with. */
    suspend fun showDialog(style: DialogStyle, message: () -> CharSequence): DialogResult

    /** Runs [step] with the dialog that shows its progress (the dialog while it is shown). */
    suspend fun <T> runStep(step: suspend (AnimationContext) -> T): T

    /** Runs [action] on the main thread once the screen is ready. */
    fun post(action: () -> Unit)
}
