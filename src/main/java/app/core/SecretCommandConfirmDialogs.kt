package app.core

import android.content.Context
import android.text.SpannableStringBuilder
import dralalio.launcher.R
import app.core.SecretCommandWithParameters as SecretCommand

/**
 * Asks whether to run a secret command: Run confirms, Learn more asks for the help page, and closing it
 * cancels.
 */
class ConfirmCommandDialog(context: Context, command: SecretCommand, helper: SecretCommandHelper) :
    ResultDialog<ConfirmResult>(context, ConfirmResult.CANCELLED) {
    init {
        setTitle(R.string.secret_command_dialog_title)
        val message = SpannableStringBuilder(command.command.description ?: command.command.toString().lowercase())
        message.append("\n\n")
        message.append(context.getText(R.string.secret_command_dialog_message))
        setMessage(message)
        setButton(BUTTON_POSITIVE, context.getText(R.string.secret_command_dialog_button_run)) { _, _ ->
            finish(ConfirmResult.CONFIRMED)
        }
        setButton(BUTTON_NEUTRAL, context.getText(R.string.button_learn_more)) { _, _ -> finish(ConfirmResult.HELP) }
        setButton(BUTTON_NEGATIVE, context.getText(R.string.button_cancel)) { _, _ -> finish(ConfirmResult.CANCELLED) }
    }
}

/** The secret commands there are, each with what it does. */
class CommandListDialog(context: Context, helper: SecretCommandHelper) : TextDialog(
    context, "Secret Commands",
    SecretCommandType.values().joinToString("\n") { type ->
        val name = type.toString().lowercase()
        if (type.description.isNullOrEmpty()) name else "$name: ${type.description}"
    },
)
