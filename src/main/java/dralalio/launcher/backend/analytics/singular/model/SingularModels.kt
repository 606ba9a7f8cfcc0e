/*
 * Models the attribution request. A generic wrapper pairs any event body with one device context,
 * and the session parameters are one such body.
 */
package dralalio.launcher.backend.analytics.singular.model

import app.core.SingularRequestBody
import dralalio.launcher.backend.UuidAsString
import java.util.UUID
import kotlinx.serialization.Serializable

/** Body of POST attribution/<uri>: the event body with the device context. */
@Serializable
data class SingularRequest<T>(val body: T, val context: SingularRequestContext)

/**
 * deviceId is written as its string form through UuidAsString; androidId and countryCode may be
 * null.
 */
@Serializable
data class SingularRequestContext(
    val appId: String,
    val androidId: String?,
    @Serializable(with = UuidAsString::class) val deviceId: UUID,
    val locale: String,
    val buildId: String,
    val countryCode: String?,
)

/**
 * Install times are whole seconds, and the installer and the referrer may both be null.
 */
@Serializable
data class SingularSessionParameters(
    val isFreshInstall: Boolean,
    val initialInstallTimeSeconds: Long,
    val lastInstallTimeSeconds: Long,
    val installer: String?,
    val googlePlayInstallReferrer: SingularInstallReferrer?,
) : SingularRequestBody

/**
 * All three timestamps are strings in the serialized form, not numbers.
 */
@Serializable
data class SingularInstallReferrer(
    val installBeginTimestampServerSeconds: String,
    val installReferrerString: String?,
    val referrerClickTimestampServerSeconds: String,
    val referrerReceivedTimestampSeconds: String,
)
