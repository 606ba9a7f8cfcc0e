package app.core

/** A step that suspends until it is done and answers its result (PermissionContinuation 2). */
interface SuspendStep {
    suspend fun invoke(): Any?
}
