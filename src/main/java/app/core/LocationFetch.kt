/*
 * Wraps the callback-based getCurrentLocation in a suspending call that resumes with the delivered
 * location, which may be null, on the main dispatcher's executor.
 */
package app.core

import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun LocationManager.fetchCurrentLocation(
    provider: String,
): Location? = suspendCancellableCoroutine { continuation ->
    val cts = CancellationSignal()

    getCurrentLocation(
        provider,
        cts,
        Dispatchers.Main.asExecutor(),
    ) {
        continuation.resume(it)
    }

    // Cancelling the coroutine cancels the pending platform request through the shared
    // CancellationSignal.
    continuation.invokeOnCancellation {
        cts.cancel()
    }
}
