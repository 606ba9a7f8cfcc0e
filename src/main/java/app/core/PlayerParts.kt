package app.core

import androidx.media3.common.MediaItem

/** What a player item's views are bound in (the list's binding scope). */
interface PlayerHost

/**
 * The video of a player item: media3's MediaItem under the name PlayerViewHolder gives it (the sheets
 * hand PlaygroundPage.addVideo a MediaItem, e.g. MediaItem.fromUri of a stream, and ViewActionDispatcher 20
 * passes it on; the holder sets it on its player).
 */
typealias PlayerListener = MediaItem

/** The player is made but not prepared, since playback is deferred. */
object UnpreparedState : ConnectionState()
