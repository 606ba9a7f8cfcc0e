package app.core

/** Told when a piece of work starts and, through CompletionListener, when it completes. */
interface StartCompleteListener : CompletionListener {
    fun onStart()
}
