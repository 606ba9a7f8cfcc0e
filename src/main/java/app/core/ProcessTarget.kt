package app.core

/** A flow that a frame collects to its end (CoroutineUtils.process). */
typealias ProcessTarget = kotlinx.coroutines.flow.Flow<Any?>
