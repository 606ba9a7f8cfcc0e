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

/**
 * The coroutine that plays one of these: LambdaDispatcher 9 launches it on a scrolling node with
 * two floats ([playPackedSound]); a sound holder's launch passes a stream key, a pan and a pitch
 * ([playSoundVariant]).
 */
class SoundPlayCoroutine private constructor(
    @JvmField val target: Any,
    @JvmField val streamKey: Int,
    @JvmField val first: Float,
    @JvmField val second: Float,
    @JvmField val packed: Boolean,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    constructor(owner: SuspendOwner, leftVolume: Float, rightVolume: Float, completion: Continuation2?) :
        this(owner, 0, leftVolume, rightVolume, true, completion)

    constructor(holder: SoundHolder, streamKey: Int, leftVolume: Float, pitch: Float, completion: Continuation2?) :
        this(holder, streamKey, leftVolume, pitch, false, completion)

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        AppUtils.throwIfFailed(result)
        if (label == 0) {
            label = 1
            val value = callSuspending(this) {
                if (packed) (target as SuspendOwner).playPackedSound(first, second)
                else (target as SoundHolder).playSoundVariant(streamKey, first, second)
            }
            if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return value
        }
        return kotlin.Unit
    }

    override fun create(completion: Continuation2, value: Any?): Continuation2 =
        SoundPlayCoroutine(target, streamKey, first, second, packed, completion)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(completion as Continuation2, scope) as SoundPlayCoroutine).invokeSuspend(kotlin.Unit)
}
