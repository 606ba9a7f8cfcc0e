package app.core

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles the pointer input of a composable in its PointerInputScope (Compose UI's handler type of
 * later releases, which the Compose UI on the class path does not have yet).
 */
fun interface PointerInputEventHandler {
    suspend operator fun PointerInputScope.invoke()
}
