package app.core

import android.media.SoundPool

/** What plays SoundPlayCoroutine.kt's sound variants: its loaded [sounds], null until they are loaded. */
interface SoundHolder {
    val sounds: SoundSet?
}

/** The five sound ids loaded into [soundPool] that playSoundVariant picks from. */
class SoundSet(
    @JvmField val soundPool: SoundPool,
    @JvmField val sound0: Int,
    @JvmField val sound1: Int,
    @JvmField val sound2: Int,
    @JvmField val sound3: Int,
    @JvmField val sound4: Int,
)

/**
 * The variant a stream key plays: the key is the variant's index (a guess: no file shows another
 * mapping); keys beyond the five variants are playSoundVariant's unhandled case.
 */
internal fun Int.mapIndex(): Int = this

/** Hands a packed value (two floats, SoundPlayCoroutine.kt's playPackedSound) on to a node's suspending logic. */
object SuspendPlayer {
    /** Runs [function] with [packed] when it is a one-argument suspend function; any other value is left alone (guess). */
    @Suppress("UNCHECKED_CAST")
    suspend fun play(function: Any?, packed: Long) {
        if (function is Function2<*, *, *>) {
            (function as suspend (Long) -> Any?).invoke(packed)
        }
    }
}
