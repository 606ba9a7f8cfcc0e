/*
 * Holds two suspend helpers. One follows a pointer across repeated polls until no active entry
 * remains. The other passes a view, then all descendants of a ViewGroup, to a ViewWalker.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

suspend fun pollPendingEntries(
    pollState: SampleState,
    pollFlow: PointerSource,
) {
    val initialPointer = pollFlow.fetchActive()

    pollState.pointerId = initialPointer.pointerId
    pollState.pointerIndex = initialPointer.pointerIndex

    while (true) {
        val pointers = pollFlow.withDispatcher(StartMode.Main)
        val activePointers = pointers.entries.filter(PointerEntry::active)
        // Keeps the tracked pointer while it is still active, or else falls back to the first
        // active entry. For example, if tracked id 7 is gone and the active ids are [3, 5],
        // tracking switches to 3.
        val currentPointer = activePointers.find { it.pointerId == pollState.pointerId }
            ?: activePointers.firstOrNull()

        if (currentPointer != null) {
            pollState.pointerId = currentPointer.pointerId
            pollState.pointerIndex = currentPointer.pointerIndex
        }

        // No active entry is left, so tracking ends.
        if (activePointers.isEmpty()) {
            // -1 marks that nothing is tracked; pointerIndex keeps its last value.
            pollState.pointerId = -1L
            break
        }
    }
}

suspend fun walkViewTree(
    currentView: View,
    someView: ViewWalker,
) {
    someView.walk(currentView)

    val viewGroup = currentView as? ViewGroup

    if (viewGroup != null) {
        someView.walkAll(viewGroup.descendants.iterator())
    }
}
