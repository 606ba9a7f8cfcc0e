package app.core

import androidx.media3.common.Player

/** What a player item's views are bound in (the list's binding scope). */
interface PlayerHost

/** The caller's listener of a player item's player, which hears its events too. */
interface PlayerListener : Player.Listener

/** The player is made but not prepared, since playback is deferred. */
object UnpreparedState : ConnectionState()
