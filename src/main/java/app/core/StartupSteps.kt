package app.core

/**
 * The first start's terms-accepted sequence (ViewFadeSequence 0) waits for this before the video starts: it goes on
 * with the step that StartupController keeps waiting (its pendingTransaction, the accept-terms step), once. No file
 * shows more of it.
 */
suspend fun StartupController.runSuspend() {
    pendingTransaction?.run()
}
