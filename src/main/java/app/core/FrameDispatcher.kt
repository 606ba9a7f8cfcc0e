/*
 * Suspends a caller until a frame and returns what onFrame yields, along one of three paths fixed
 * by the constructor: mode 0 uses a Choreographer with a UiDispatcher, mode 1 uses a FrameHost
 * with its own FrameCallbackScheduler, and mode 2 waits on a FrameLatch, then calls awaitFrame on
 * another FrameDispatcher. The class also serves as a context element under the key
 * SummaryFactory.
 */
package app.core

import android.view.Choreographer
import kotlin.Unit
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameDispatcher private constructor(val mode: Int, val host: Any, val delegate: Any) : MarkerInterface {
	constructor(choreographer: Choreographer, dispatcher: UiDispatcher) : this(mode = 0, host = choreographer, delegate = dispatcher)
	constructor(frameHost: FrameHost) : this(mode = 1, host = frameHost, delegate = FrameCallbackScheduler())
	/**
	 * The latch starts open, so awaitFrame passes straight to the wrapped dispatcher until
	 * something else clears open.
	 */
	constructor(frameClock: FrameDispatcher) : this(mode = 2, host = frameClock, delegate = FrameLatch().apply { lock = Any(); waiters = ArrayList(); callbacks = ArrayList(); open = true })
			
	override operator fun <E: ContextElement> get(key: ElementKey<E>): E? = ObjectUtil.lookupElement(this, key)
	override fun <R> fold(operation: ContinuationInterface<R, MarkerInterface, R>, initial: R): R = operation.invoke(initial, this)
	override fun minusKey(key: ElementKey<*>): MarkerInterface = ObjectUtil.removeKey(this, key)
	override val key = SummaryFactory
	override fun plus(context: ContextElement): ContextElement = ContextHelper.addContext(this, context)
	suspend fun <R> awaitFrame(onFrame: (Long) -> R): R {
		return when(mode) {
			0 -> {
				delegate as UiDispatcher
				suspendCancellableCoroutine { continuation ->
					val callback = FrameScheduler(continuation, this@FrameDispatcher, onFrame)
					// the dispatcher's own choreographer batches callbacks into a single posted frame callback
					if (delegate.choreographer == host as Choreographer) {
						synchronized(delegate.lock) {
							delegate.pending.add(callback)
							// While scheduled is true, new callbacks only join pending, so
							// frameCallback is posted once until the flag is cleared.
							if(!delegate.scheduled) {
								delegate.scheduled = true
								delegate.choreographer.postFrameCallback(delegate.frameCallback)
							}
						}
						continuation.invokeOnCancellation(FrameCancelHandler(0, delegate, callback))
					} else {
						// A choreographer other than the dispatcher's gets the callback posted
						// directly, with no batching.
						host as Choreographer
						host.postFrameCallback(callback)
						continuation.invokeOnCancellation(FrameCancelHandler(1, this@FrameDispatcher, callback))
					}
				}
			}
			1 -> {
				host as FrameHost
				suspendCancellableCoroutine { continuation ->
					delegate as FrameCallbackScheduler
					val request = FrameRequest()
					request.continuation = continuation
					request.onFrame = onFrame
					// The handle returned by schedule is what the cancellation handler receives.
					val handle = delegate.schedule(request, host)
					continuation.invokeOnCancellation(CancelHandler(1, handle))
				}
			}
			else -> {
				delegate as FrameLatch
				// wait until the latch is open, then defer to the wrapped dispatcher
				if(!synchronized(delegate.lock) { delegate.open } ) {
					suspendCancellableCoroutine<Unit> { continuation ->
						synchronized(delegate.lock) { delegate.waiters.add(continuation) }
						continuation.invokeOnCancellation(ActionCallback(10, delegate, continuation))
					}
				}
				host as FrameDispatcher
				// Mode 2 adds no frame logic of its own; the wrapped dispatcher, in whatever mode
				// it was built, does the waiting.
				host.awaitFrame(onFrame)
			}
		}
	}
}
