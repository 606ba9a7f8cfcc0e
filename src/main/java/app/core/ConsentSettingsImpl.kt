package app.core

/**
 * The settings that a video item's player follows: with deferPlayback its player is made but not
 * prepared until playback is asked for. They are fixed when made, so there is nothing to refresh.
 */
class ConsentSettingsImpl(@JvmField val deferPlayback: Boolean) : ConsentSettings {
    override fun refreshThrottled() {}
}
