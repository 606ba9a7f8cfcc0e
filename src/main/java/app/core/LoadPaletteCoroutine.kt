/*
 * Runs one theme-card loading step, chosen by field, for owner and state.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// field selects which loading step of the theme card runs
suspend fun loadPalette(
    owner: ThemeCardViewHolder,
    state: ThemeBindItem,
    field: Int
) {
    // Any field other than 0, 1 or 2, negatives included, reaches the signature step.
    when (field) {
        0 -> ThemeCardViewHolder.bindPreviewStyle(owner, state)

        1 -> ThemeCardViewHolder.applyTextScale(owner, state)

        // The style id is read on Dispatchers.IO, and the adapter receives it twice, as both of
        // its arguments.
        2 -> {
            val previewIcons =
                withContext(Dispatchers.IO) {
                    state.config.styleId
                }
            owner.previewAdapter.populateAccessibilityNode(
                previewIcons,
                state.config.styleId
            )
        }

        else -> ThemeCardViewHolder.loadSignature(owner, state)
    }
}
