package app.core

/** A repository of stored items that can be brought back to a snapshot of its state (DialogContinuation 15, when a job ends). */
fun interface Repository {
    fun refresh(snapshot: Snapshot)
}
