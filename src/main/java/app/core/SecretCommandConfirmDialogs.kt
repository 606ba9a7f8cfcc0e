package app.core

import android.content.Context
import app.core.SecretCommandWithParameters as SecretCommand

/**
 * Asks whether to run a secret command, as the confirm dialog's content (OpcodeTask 7) fills it. Run confirms, Learn
 * more asks for the help page, and closing it cancels.
 */
class ConfirmCommandDialog(context: Context, command: SecretCommand, helper: SecretCommandHelper) :
    ResultDialog<ConfirmResult>(context, ConfirmResult.CANCELLED) {
    init {
        DialogDispatcher().fill(this, OpcodeTask(7, command, helper)) { button ->
            when (button) {
                ButtonType.POSITIVE -> finish(ConfirmResult.CONFIRMED)
                ButtonType.NEGATIVE -> finish(ConfirmResult.HELP)
                else -> {}
            }
        }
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
