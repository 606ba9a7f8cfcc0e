/*
 * Finds the device location and turns coordinates into an address, serving as a LocationProvider.
 * fetchLocation first runs requestFromActivity, which checks location settings and may show the
 * system resolution dialog and then wait for its result through the launcher. It then asks the
 * fused client for a current fix, and if that throws NoLocationException it falls back to the last
 * known location. requestGpsLocation skips the fused client and listens for a single update from a
 * LocationManager provider. Each suspending path turns a callback API into a coroutine result.
 */
package app.core

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import app.core.Priority
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The launcher must also be an ActivityResultDispatcher, because requestFromActivity casts it
 * whenever a settings resolution is shown.
 */
class BackupService(
    @JvmField val context: Context,
    private val launcher: ActivityLauncher
) : LocationProvider {

    override fun reverseGeocode(coordinates: SavedValue): GeocodeResult {
        var address: Address? = null
        if (Geocoder.isPresent()) {
            val geocoder = Geocoder(context, Locale.getDefault())
            try {
                // Asks for at most one match; a null list, an empty list or any thrown exception
                // all leave address null.
                address = geocoder.getFromLocation(coordinates.latitude, coordinates.longitude, 1)?.firstOrNull()
            } catch (e: Exception) {
                // Reverse geocoding is optional; the result simply has no address
            }
        }
        return GeocodeResult(coordinates, address)
    }

    override suspend fun fetchLocation(reference: WeakReference<ActivityBase>): Location? {
        val client = reference.get()?.let { activity ->
            LocationServices.getFusedLocationProviderClient(activity)
        } ?: throw NoLocationException("fused client not available")

        // Runs the settings check with resolution allowed, so a settings failure propagates from
        // here before any fix is requested.
        requestFromActivity(reference, true)

        return try {
            // Only NoLocationException triggers the fallback; any other exception from the
            // current-location request reaches the caller.
            client.getLocationFromClient(false)
        } catch (e: NoLocationException) {
            // Fall back to a second lookup on the same client
            client.requestLocationSafely()
        }
    }

    private suspend fun FusedLocationProviderClient.getLocationFromClient(shouldResolve: Boolean): Location {
        // A successful callback with a null location and a timeout both make withTimeoutOrNull
        // yield null, so both end in the same NoLocationException.
        return withTimeoutOrNull(SHORT_TIMEOUT) {
            suspendCancellableCoroutine<Location?> { cont ->
                val priority = if (shouldResolve) {
                    Priority.PRIORITY_HIGH_ACCURACY
                } else {
                    Priority.PRIORITY_BALANCED_POWER_ACCURACY
                }
                getCurrentLocation(priority, null)
                    .addOnSuccessListener { cont.resume(it) }
                    .addOnFailureListener { cont.resumeWithException(it) }
            }
        } ?: throw NoLocationException("Timeout")
    }

    private suspend fun FusedLocationProviderClient.requestLocationSafely(): Location? =
        suspendCoroutine { cont ->
            try {
                // Reads lastLocation only when availability reports true; otherwise, or when the
                // last-location task fails, the result is null.
                locationAvailability
                    .addOnSuccessListener { availability ->
                        if (availability.isLocationAvailable) {
                            lastLocation.addOnCompleteListener { task ->
                                cont.resume(if (task.isSuccessful) task.result else null)
                            }
                        } else {
                            cont.resume(null)
                        }
                    }
                    .addOnFailureListener { ex -> cont.resumeWithException(ex) }
            } catch (e: SecurityException) {
                // A SecurityException thrown synchronously is wrapped so callers see a
                // NoLocationException.
                cont.resumeWithException(NoLocationException(cause = e))
            }
        }

    override suspend fun requestFromActivity(
        reference: WeakReference<ActivityBase>,
        shouldResolve: Boolean
    ) {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 1000L)
            .setMaxUpdates(1)
            .build()
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()
        // Resumes with the settings failure, or null when the settings are satisfied
        val error = suspendCoroutine<Exception?> { cont ->
            val activity = reference.get()
            // A vanished activity is passed on as an error; it is not resolvable, so it ends as
            // NoLocationException.
            if (activity == null) {
                cont.resume(NullPointerException("activity null"))
            } else {
                LocationServices.getSettingsClient(activity)
                    .checkLocationSettings(request)
                    .addOnSuccessListener { cont.resume(null) }
                    .addOnFailureListener { ex -> cont.resume(ex) }
            }
        }
        if (error != null) {
            if (error is ResolvableApiException) {
                // Example: a call with shouldResolve true shows the dialog, waits, then rechecks
                // with false; if the settings still fail, that recheck throws
                // ExpectedNoLocationException, so the recursion goes at most one level deep.
                if (shouldResolve) {
                    val activity = reference.get()
                        ?: throw NoLocationException(cause = NullPointerException("activity null"))
                    // The same request code starts the resolution and awaits its result, so the
                    // two uses must stay matched.
                    error.startResolutionForResult(activity, REQUEST_LOCATION_FROM_ACTIVITY)
                    (launcher as ActivityResultDispatcher).awaitResult(REQUEST_LOCATION_FROM_ACTIVITY)
                        ?: throw NoLocationException("waiting for result timed out")
                    requestFromActivity(reference, false)
                } else {
                    throw ExpectedNoLocationException(cause = error)
                }
            } else {
                throw NoLocationException(cause = error)
            }
        }
    }

    /**
     * A missing LocationManager counts as disabled.
     */
    override fun isLocationEnabled(): Boolean =
        if (FusedUtils.locationEnabledSupported) {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
                ?.isLocationEnabled ?: false
        } else {
            // In this branch the secure LOCATION_MODE setting decides, and a missing value
            // defaults to off, giving false.
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }

    override suspend fun requestGpsLocation(): Location? {
        val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
            ?: throw NoLocationException("Location manager not available")
        // FusedUtils.useFused picks the provider; a disabled provider fails at once instead of
        // waiting out the timeout.
        val provider =
            if (FusedUtils.useFused) LocationManager.FUSED_PROVIDER else LocationManager.GPS_PROVIDER
        if (!locationManager.isProviderEnabled(provider))
            throw NoLocationException("Location provider disabled")

        return withTimeoutOrNull(LONG_TIMEOUT) {
            suspendCancellableCoroutine<Location?> { cont ->
                val listener = object : LocationListener {
                    override fun onLocationChanged(changedLocation: Location) {
                        // Unregisters after the first fix so only one location is delivered, and
                        // the isActive check skips resuming a continuation the timeout has already
                        // cancelled.
                        locationManager.removeUpdates(this)
                        if (cont.isActive) cont.resume(changedLocation)
                    }
                }
                // withTimeoutOrNull cancels the coroutine after LONG_TIMEOUT, and this hook
                // removes the listener then so updates stop.
                cont.invokeOnCancellation { locationManager.removeUpdates(listener) }
                // Requests updates at least one second apart with no distance threshold, delivered
                // on the main looper.
                locationManager.requestLocationUpdates(
                    provider, 1000L, 0f, listener, Looper.getMainLooper()
                )
            }
        } ?: throw NoLocationException("Timeout")
    }

    companion object {
        private const val REQUEST_LOCATION_FROM_ACTIVITY = 5403

        /**
         * SHORT_TIMEOUT bounds the fused current-location call, and LONG_TIMEOUT bounds the
         * listener-based request in requestGpsLocation.
         */
        private val SHORT_TIMEOUT = 16.seconds
        private val LONG_TIMEOUT = 30.seconds
    }
}
