package app.core

import android.location.Address
import java.util.Locale

/** A location and the address the geocoder found for it, if any. */
data class GeocodeResult(val coordinates: SavedValue, val address: Address?) {
    /** The address's first line, else the coordinates themselves. */
    fun formattedLine(): String =
        address?.getAddressLine(0)
            ?: String.format(Locale.ROOT, "%.4f, %.4f", coordinates.latitude, coordinates.longitude)
}
