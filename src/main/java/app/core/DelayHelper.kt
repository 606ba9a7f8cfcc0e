package app.core

import android.content.res.TypedArray
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Delay helpers for the app's coroutines (kotlinx.coroutines' delay) and small value checks; the
 * same name is also the base of the CBOR encoders (AbstractEncoder, DelayBase), whose members follow.
 */
abstract class DelayHelper protected constructor() {
    abstract fun shouldEncodeDefaults(): Boolean
    abstract val module: Any?
    abstract fun encodeByte(value: Byte)
    abstract fun encodeBoolean(value: Boolean)
    abstract fun encodeNull()
    abstract fun encodeInt(value: Int)
    abstract fun encodeLong(value: Long)
    abstract fun encodeString(value: String)
    abstract fun encodeElement(descriptor: SerialDescriptor, index: Int)
    abstract fun encodeDouble(value: Double)
    abstract fun encodeChar(value: Char)
    abstract fun encodeFloat(value: Float)
    abstract fun encodeEnum(descriptor: SerialDescriptor, index: Int)
    abstract fun encodeSerializableValue(serializer: KSerializer<*>, value: Any?)
    abstract fun encodeShort(value: Short)

    companion object {

        /**
         * The content that ViewActionDispatcher 2 recomposes: (DelayTarget, DelayParams, composer, changed flags), as a
         * composable's restart lambda calls it. No file shows what it draws, so it draws nothing (a guess).
         */
        @JvmStatic
        fun invoke(target: DelayTarget, params: DelayParams, composer: ComposerAdapter, changed: Int) {}

        /** The value that holder gives for key: its Context for ContextKeys.context, else none. */
        @JvmStatic
        fun resolve(holder: ContextHolder, key: Any?): Any? = if (key === ContextKeys.context) holder.context else null

        /** Suspends the coroutine for duration. */
        @JvmStatic
        suspend fun wait(duration: Duration) = kotlinx.coroutines.delay(duration)

        /** Suspends the coroutine for millis milliseconds. */
        @JvmStatic
        suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

        /** Fails unless the styled attribute at index has a value, as core-ktx's getColorOrThrow. */
        @JvmStatic
        fun checkAttribute(attributes: TypedArray, index: Int) {
            require(attributes.hasValue(index)) { "Attribute not defined in set." }
        }

        @JvmStatic
        fun resolveValue(attributes: TypedArray, index: Int) = checkAttribute(attributes, index)

        /**
         * What a select's onTimeout schedules its timeout on (RegisterSelectFunction): the context's dispatcher when it
         * can delay, else a timer thread of the app's own (kotlinx's default delay is internal).
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun getDispatcher(context: CoroutineContext): Delay = context[ContinuationInterceptor] as? Delay ?: TimeoutTimer

        /** The value with one decimal, as Compose's geometry types print their floats. */
        @JvmStatic
        fun formatFloat(value: Float): String {
            val shifted = value * 10
            var whole = shifted.toInt()
            if (shifted - whole >= 0.5f) whole++
            return (whole / 10f).toString()
        }
    }
}

/** One daemon thread that runs timeouts after their delay; a disposed timeout does not run. */
@OptIn(InternalCoroutinesApi::class)
private object TimeoutTimer : Delay {
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "timeouts").apply { isDaemon = true } }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<kotlin.Unit>) {
        val handle = invokeOnTimeout(timeMillis, { continuation.resumeWith(Result.success(kotlin.Unit)) }, continuation.context)
        continuation.invokeOnCancellation { handle.dispose() }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val task = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DisposableHandle { task.cancel(false) }
    }
}
