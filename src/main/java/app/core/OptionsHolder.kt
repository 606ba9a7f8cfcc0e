package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What an app's options sheet is built from (AppOptionsProvider hands it on to OptionsResult): the search screen,
 * the option tiles, the settings, the listener and what takes the result.
 */
class OptionsHolder(
    @JvmField val searchScreen: Lazy<SearchScreen>,
    @JvmField val entries: List<TileItem>,
    @JvmField val settings: Any?,
    @JvmField val listener: Any?,
    @JvmField val onResult: Any?,
) {
    /** The tile that stands for the hidden ones while the sheet is collapsed; expanding it takes it out (TaskDispatcher 2). */
    @JvmField
    val value = MutableStateFlow<TileItem?>(null)
}
