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
}
