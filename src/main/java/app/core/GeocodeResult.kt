package app.core

import android.location.Address
import java.util.Locale
import org.koin.core.context.GlobalContext

/** A location and the address the geocoder found for it, if any. */
data class GeocodeResult(val coordinates: SavedValue, val address: Address?) {
    /** The address's first line, else the coordinates themselves. */
    fun formattedLine(): String =
        address?.getAddressLine(0)
            ?: String.format(Locale.ROOT, "%.4f, %.4f", coordinates.latitude, coordinates.longitude)
}

/**
 * The address at location for the weather header (WeatherHeaderUpdater, on the weather's actions), as the
 * app's location provider reverse-geocodes it.
 */
@Suppress("UNUSED_PARAMETER")
internal fun locationHeader(actions: ActionRunnable, location: SavedValue): GeocodeResult =
    GlobalContext.get().get<LocationProvider>().reverseGeocode(location)
