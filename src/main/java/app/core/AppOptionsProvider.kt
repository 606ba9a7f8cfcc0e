package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppOptionsProvider(
    val client: ValueAccessor,
    screen: SearchScreen,
    val holder: OptionsHolder,
    val options: AppOptionsConfig
) : TrackedScreen() {

    var initialized = false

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
