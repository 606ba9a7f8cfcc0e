package app.core

// States of the video player, as the screens that show a video read them from the player's state flow
// (ConnectionState says the player's states extend it).

/** The player is set up and loading; no frame has played yet. */
object ConnectedState : ConnectionState()

/** The video is playing or paused mid-way. */
object PlayingState : ConnectionState()

/** The video played to its end. */
object EndedState : ConnectionState()

/** The player failed with [exception]. */
class ErrorState(@JvmField val exception: Exception) : ConnectionState()

/** The media source could not be loaded. */
class SourceErrorState : ConnectionState()

/** Playback failed after the source loaded. */
class PlaybackErrorState : ConnectionState()
