package app.core

internal suspend fun SoundHolder.playSoundVariant(
    streamKey: Int,
    leftVolume: Float,
    pitch: Float
) {
    val s = sounds ?: return
    val soundId = when (streamKey.mapIndex()) {
        0 -> s.sound0
        1 -> s.sound1
        2 -> s.sound2
        3 -> s.sound3
        4 -> s.sound4
        else -> {
            // Unmapped indexes are logged and nothing plays.
            ErrorLog.onUnhandledCase()
            return
        }
    }

    // Pans one sound: 0.25 gives left 0.75 and right 0.25; it plays once at priority 0.
    s.soundPool.play(
        soundId,
        1f - leftVolume,
        leftVolume,
        0,
        0,
        pitch
    )
}

internal suspend fun SuspendOwner.playPackedSound(
    leftVolume: Float,
    rightVolume: Float
) {
    // Both floats packed into one Long: first in the high 32 bits, second in the low 32 bits
    val packed = (leftVolume.toRawBits().toLong() shl 32) or (rightVolume.toRawBits().toLong() and 0xffffffffL)
    SuspendPlayer.play(function, packed)
}
