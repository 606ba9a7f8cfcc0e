package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The icon size, in pixels, that icons are drawn at; its state follows changes of the size. */
class IconSizeProviderImpl(initialSize: Int) : IconSizeProvider {
    private val size = MutableStateFlow(initialSize)

    override fun getIconSize(): Int = size.value

    fun setIconSize(value: Int) {
        size.value = value
    }

    fun stateHolder(): StateFlow<Int> = size
}
