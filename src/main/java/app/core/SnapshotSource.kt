package app.core

import kotlinx.coroutines.DisposableHandle

/**
 * Hands out the pointer input of a view as it passes through in the given pass (StartMode's
 * Initial, Main or Final): each call suspends until the next snapshot. DisposeAllCoroutine disposes
 * everything that each snapshot holds.
 */
interface SnapshotSource {
    suspend fun awaitSnapshot(pass: StartMode): InputSnapshot
}

/** One pass of pointer input: the handles of its changes, which a consumer disposes when it takes them. */
class InputSnapshot(@JvmField val disposables: List<DisposableHandle>)
