package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The icon size, in pixels, that icons are drawn at; its state follows changes of the size. It is the launcher settings
 * that the container hands out (IconPackDownloadManager's definition resolves LauncherSettings and casts it so).
 */
open class IconSizeProviderImpl(initialSize: Int) : LauncherSettings(), IconSizeProvider {
    private val size = MutableStateFlow(initialSize)

    override fun getIconSize(): Int = size.value

    fun setIconSize(value: Int) {
        size.value = value
    }

    fun stateHolder(): StateFlow<Int> = size
}
