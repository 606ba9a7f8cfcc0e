package app.core

/**
 * The intro video player's states as the intro's stages read them (IntroVideoCoroutine, kind 4):
 * playing, still buffering, idle, stopped, failed with an error, or played to its end.
 */
sealed class IntroPlayerState

object PlayerPlaying : IntroPlayerState()

object PlayerBuffering : IntroPlayerState()

object PlayerIdle : IntroPlayerState()

object PlayerStopped : IntroPlayerState()

class PlayerFailed(@JvmField val error: Throwable) : IntroPlayerState()

object PlayerEnded : IntroPlayerState()
