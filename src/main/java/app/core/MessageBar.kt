package app.core

/** A bar that shows one status message at a time; [messageId] names the message it shows now. */
interface MessageBar {
    val messageId: Int

    fun show(message: StatusMessage)
}
