package app.core

import android.location.Location
import java.lang.ref.WeakReference

/**
 * Where the weather's place comes from (BackupService): the device's location, found from an
 * activity that can ask the user to turn location on, and the place at given coordinates.
 */
interface LocationProvider {
    fun reverseGeocode(coordinates: SavedValue): GeocodeResult

    suspend fun fetchLocation(reference: WeakReference<ActivityBase>): Location?

    /** Checks the location settings from the activity; with shouldResolve the user is asked to fix them. */
    suspend fun requestFromActivity(reference: WeakReference<ActivityBase>, shouldResolve: Boolean)

    fun isLocationEnabled(): Boolean

    /** One fix from the platform's GPS (or fused) provider, or null when none comes in time. */
    suspend fun requestGpsLocation(): Location?
}
