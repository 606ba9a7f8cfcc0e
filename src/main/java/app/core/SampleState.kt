package app.core

/** The pointer that pollPendingEntries follows: its id (-1 while none is followed) and its index. */
class SampleState {
    @JvmField var pointerId: Long = -1L
    @JvmField var pointerIndex: Int = 0
}
