package app.core

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import dralalio.launcher.R
import app.core.SecretCommandWithParameters as SecretCommand

/**
 * Asks whether to run a secret command, as the confirm dialog's content (OpcodeTask 7) shows it: the command as typed
 * ("/name.parameter..."), its description in italics, the note for internal-only commands, and the question. Run
 * confirms, Learn more asks for the help page, and closing it cancels.
 */
class ConfirmCommandDialog(context: Context, command: SecretCommand, helper: SecretCommandHelper) :
    ResultDialog<ConfirmResult>(context, ConfirmResult.CANCELLED) {
    init {
        setTitle(R.string.secret_command_dialog_title)
        val type = command.command
        val message = SpannableStringBuilder("/" + type.toString().lowercase())
        for (parameter in command.parameters) message.append('.').append(parameter)
        message.append("\n\n")
        val description = type.description
        if (description != null) {
            val start = message.length
            message.append(description)
            message.setSpan(StyleSpan(Typeface.ITALIC), start, message.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            message.append("\n\n")
        }
        if (type.availability == CommandAvailability.INTERNAL_ONLY) {
            message.append(context.getText(R.string.internal_secret_command_allowed)).append("\n\n")
        }
        message.append(context.getText(R.string.secret_command_dialog_message))
        setMessage(message)
        setButton(BUTTON_POSITIVE, context.getText(R.string.secret_command_dialog_button_run)) { _, _ ->
            finish(ConfirmResult.CONFIRMED)
        }
        setButton(BUTTON_NEGATIVE, context.getText(R.string.button_learn_more)) { _, _ -> finish(ConfirmResult.HELP) }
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
