package app.core

/**
 * Fills the favourites row on a fresh start with the default apps that are installed, in the order
 * of DEFAULT_PACKAGES, then tells onLoaded. It is launched as a LaunchController (IconLoadBlock body 20).
 */
class DefaultFavoritesLoader(val appModel: AppModelImpl, private val entries: () -> Set<AppEntry>, val onLoaded: CompletionListener?) : LaunchController() {

    fun loadEntries(): Set<AppEntry> = entries()

    companion object {
        /** The phone, messages, browser and camera apps of the platform. */
        @JvmField
        val DEFAULT_PACKAGES: List<String> = listOf("com.android.dialer", "com.android.messaging", "com.android.chrome", "com.android.camera2")
    }
}
