package app.core

/**
 * Cancels the job of a mutation that a newer one displaced (SuspendTask's mutex blocks, as Compose's
 * MutatorMutex does; Compose keeps its own exception internal).
 */
class MutationInterruptedException(message: String) : java.util.concurrent.CancellationException(message)
