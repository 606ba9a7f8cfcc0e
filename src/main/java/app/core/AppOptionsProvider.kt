package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppOptionsProvider(
    val client: ValueAccessor,
    screen: SearchScreen,
    val holder: OptionsHolder,
    val options: AppOptionsConfig
) : TrackedScreen() {

    @JvmField
    var initialized = false

    /** The option that waits to be taken up when the sheet closes (an edit's tile); a tile that acts at once clears it. */
    @JvmField
    var pending: Any? = null

    /** Records a tile's use: its action's key and how it was used (5 a tap, 6 a switch turned on, 7 off). */
    fun record(key: String, code: Int) {
        Analytics.track(code, 0, "app_options_action", key)
    }

    /** The screen that the sheet was opened over (a bubble's pop-up or the home screen). */
    fun currentParent(): TrackedScreen? = parent

    /**
     * Read once at construction; later screen changes are not reflected.
     */
    val optionsSource: BaseDestination? = screen.currentScreen

    init {
        screenName = "app_options"
    }

    override suspend fun resolve(activity: BaseActivity): OptionsResult {
        // Resolve the entry on a background dispatcher, then hand it to the client
        val loaded: AppEntry = withContext(
            context = Dispatchers.Default,
            block = ResolveBlock(installer = this)
        )
        // Assigned after withContext returns, so the client is updated on the caller's dispatcher,
        // not on Default.
        client.value = loaded
        return OptionsResult(
            activity, this, holder.searchScreen.value, holder.entries,
            holder.settings, holder.listener, holder.onResult
        )
    }

}
