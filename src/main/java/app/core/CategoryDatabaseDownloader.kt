package app.core

/**
 * A source that downloads the category database from the CDN (IntroVideoCoroutine kind 2, which CoroutineRunner
 * runs): who asks ([authenticator]) and the client that runs the request ([endpoint]).
 */
interface CategoryDatabaseDownloader {
    val authenticator: DeviceAuthenticator
    val endpoint: BackendClient
}

/** Signs this device in to the backend: its credentials carry the device id that the settings keep (X-Device-ID). */
class DeviceAuthenticator(private val settings: SettingsRepository) {
    fun authenticate(): DeviceCredentials = DeviceCredentials(settings.readSecondaryFlag())
}

/** The token one backend request is signed with. */
class DeviceCredentials(val token: String)
