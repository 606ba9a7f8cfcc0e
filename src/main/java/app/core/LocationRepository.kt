package app.core

import android.content.Context
import android.location.Location
import android.location.LocationManager
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import java.lang.ref.WeakReference

/**
 * Where the weather header's location comes from (ActionRunnable.locationRepository, read by
 * WeatherHeaderUpdater): the newest location the device's enabled providers last knew, as
 * coordinates. NoLocationException when there is none or location access is denied;
 * ExpectedNoLocationException when the referenced activity is gone.
 */
class LocationRepository(private val context: Context) {

    fun fetchLocation(): SavedValue = lastKnown(context)

    fun fetchLocationFromReference(contextRef: WeakReference<Any>): SavedValue =
        lastKnown(contextRef.get() as? Context ?: throw ExpectedNoLocationException())

    private fun lastKnown(context: Context): SavedValue = SavedValue(newestKnownLocation(context))

    /**
     * The newest location that the device's enabled providers last knew (also the weather's location source, whose
     * Play services client never connects here).
     */
    fun newestKnownLocation(context: Context = this.context): Location {
        val manager = context.getSystemService(LocationManager::class.java)
            ?: throw NoLocationException("No location service")
        var newest: Location? = null
        try {
            for (provider in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(provider) ?: continue
                if (newest == null || location.time > newest.time) newest = location
            }
        } catch (e: SecurityException) {
            throw NoLocationException("Location access denied", e)
        }
        return newest ?: throw NoLocationException("No known location")
    }
}
