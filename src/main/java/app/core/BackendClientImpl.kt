package app.core

import android.content.SharedPreferences
import java.io.IOException
import java.net.HttpURLConnection
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's backend client as the container hands it out, with the check that the server answers and this
 * device's registration: the device id that every backend call sends (SettingsRepository keeps it in the
 * preferences under DEVICE_ID).
 */
class BackendClientImpl(codec: JsonCodec = JsonCodec.instance) : BackendClient(codec), KoinComponent {
    private val preferences: SharedPreferences by inject()

    /** This device's registration: the id it is known by. */
    class Registration(val uuid: UUID)

    /** The device's registration, or null while it has none. */
    fun getRegistration(): Registration? =
        preferences.getString(SettingsRepository.DEVICE_ID, null)?.let { Registration(UUID.fromString(it)) }

    /** Registers the device: gives it an id when it has none, or a new one when force is set. */
    fun register(force: Boolean) {
        if (force || preferences.getString(SettingsRepository.DEVICE_ID, null) == null) {
            preferences.edit().putString(SettingsRepository.DEVICE_ID, UUID.randomUUID().toString()).apply()
        }
    }

    /** Whether the backend answers at all: any HTTP answer counts, a connection failure does not. */
    fun ping(): Boolean {
        val builder = RequestBuilder()
        ApiRequests.setBaseUrl(builder, false)
        return try {
            val connection = builder.build().uri.toURL().openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.responseCode
                true
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            false
        }
    }
}
