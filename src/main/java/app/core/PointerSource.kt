package app.core

/**
 * Where pollPendingEntries reads a gesture's pointers: the pointer that went down first, then each next event of
 * the given pass (StartMode: Initial, Main, Final).
 */
interface PointerSource {
    suspend fun fetchActive(): PointerEntry

    suspend fun withDispatcher(pass: StartMode): PointerEntries
}

/** One pointer of an event: its id, its index in the event and whether it is still down. */
class PointerEntry(val pointerId: Long, val pointerIndex: Int, val active: Boolean)

/** The pointers of one event. */
class PointerEntries(val entries: List<PointerEntry>)
