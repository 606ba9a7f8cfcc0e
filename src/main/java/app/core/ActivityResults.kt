package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ActivityResultDispatcher.startActivityAndAwait as Kotlin callers call it (the widget host's
 * configure and bind steps): starts the activity for a result and suspends until it comes back
 * (a LaunchResult), or answers null when nothing could be started.
 */
suspend fun ActivityResultDispatcher.startActivityAndAwait(intent: Intent, requestCode: Int, options: Bundle?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        startActivityAndAwait(intent, requestCode, options, ResultFrame(continuation))
    }

/**
 * ActivityResultDispatcher.awaitResult as Kotlin callers call it (the widget host's configure step, the
 * location settings' resolution): suspends until the result of [requestCode] comes back, or null after the
 * dispatcher's time limit.
 */
suspend fun ActivityResultDispatcher.awaitResult(requestCode: Int): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> awaitResult(requestCode, ResultFrame(continuation)) }

/** The same call on the container's activity launcher (the backup's document picker). */
suspend fun ActivityLauncher.launchForResult(intent: Intent, requestCode: Int): LaunchResult? =
    (this as ActivityResultDispatcher).startActivityAndAwait(intent, requestCode, null) as LaunchResult?

/**
 * PermissionRequester's request through the container's activity launcher: asks the current activity for
 * [permission] and suspends until the activity hands the answer to its permission listeners (ActivityBase).
 * A refusal that the system will ask about again is DENIED_ONCE, one it will not (or no activity to ask
 * from) DENIED_PERMANENTLY_OR_NO_ACTIVITY.
 */
suspend fun ActivityLauncher.requestPermission(permission: String): PermissionResult {
    val activity = ActivityTracker.INSTANCE.getCurrentActivity() as? ActivityBase
        ?: return PermissionResult.DENIED_PERMANENTLY_OR_NO_ACTIVITY
    val listeners = (activity.permissionHandler.getValue() as ActionResultHandler).cache
    return suspendCancellableCoroutine { continuation ->
        val listener = object : PermissionListener {
            override fun onPermissionResult(activity: Activity, permission2: String, granted: Boolean) {
                if (permission2 != permission) return
                listeners.removeListener(this)
                continuation.resume(
                    when {
                        granted -> PermissionResult.GRANTED
                        activity.shouldShowRequestPermissionRationale(permission) -> PermissionResult.DENIED_ONCE
                        else -> PermissionResult.DENIED_PERMANENTLY_OR_NO_ACTIVITY
                    }
                )
            }
        }
        listeners.addListener(listener)
        continuation.invokeOnCancellation { listeners.removeListener(listener) }
        activity.requestPermissions(arrayOf(permission), 0)
    }
}

/**
 * PermissionRequester's wait for the user's return from the settings screen: suspends until the buffer's
 * observers are next refreshed (the activity coming back), then takes itself off the buffer.
 */
suspend fun ResultBuffer.await() {
    suspendCancellableCoroutine { continuation ->
        val observer = object : HostObserver {
            override fun onAttach() {}

            override fun onRefresh() {
                observers.unregister(this)
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
        observers.register(observer)
        continuation.invokeOnCancellation { observers.unregister(observer) }
    }
}

/** The frame the Java dispatcher resumes: it hands the result on to the suspended caller. */
private class ResultFrame(caller: Continuation<Any?>) : ResolvableSource(CallerContinuation(caller)) {
    override fun invokeSuspend(result: Any?): Any? = result
}

private class CallerContinuation(private val caller: Continuation<Any?>) : Continuation2 {
    override val context get() = caller.context

    override fun resumeWith(result: Result<Any?>) = caller.resumeWith(result)
}
