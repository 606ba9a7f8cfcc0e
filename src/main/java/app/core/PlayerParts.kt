package app.core

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

/** What a player item's views are bound in (the list's binding scope). */
interface PlayerHost

/** The video a player item plays: media3's MediaItem (PlaygroundPage.addVideo hands one to the item). */
typealias PlayerListener = MediaItem

/** The player is made but not prepared, since playback is deferred. */
object UnpreparedState : ConnectionState()
