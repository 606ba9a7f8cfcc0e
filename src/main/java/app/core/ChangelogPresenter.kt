package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the changelog is due: set after an update, read by the screen that shows it. */
class ChangelogPresenter {
    val pending = MutableStateFlow(false)

    fun setPending(value: Boolean) {
        pending.value = value
    }
}
