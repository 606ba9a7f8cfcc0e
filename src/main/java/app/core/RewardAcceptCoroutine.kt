/*
 * Fetches the unapplied license-extension rewards. It builds the
 * rewards/license-extension/unapplied URL, redeems the token to get the device headers, sends the
 * request and decodes the reply as a RewardSummary.
 */
package app.core

import dralalio.launcher.backend.reward.model.RewardSummary
import dralalio.launcher.invite.RewardAcceptException
import dralalio.launcher.util.exception.ServerConnectionException

suspend fun rewardAccept(
    api: RewardApi,
    token: Result2?,
): RewardSummary {
    val request = RequestBuilder().apply {
        setBaseUrl(true)
        appendPath("rewards")
        appendPath("license-extension")
        appendPath("unapplied")
    }.build()

    val tokenResponse = api.tokenService.redeemToken(token)

    val httpRequest = HttpRequest(
        HttpRequestBuilder().apply {
            url = request
            prepare()
            applyDeviceHeaders(tokenResponse)
        }
    )

    return try {
        api.client.send(
            httpRequest,
            ResponseDecoder(20, RewardSummary.serializer())
        )
    } catch (exception: ServerConnectionException) {
        // Only connection failures are rewrapped, as a RewardAcceptException holding the original
        // error; any other exception propagates unchanged.
        throw RewardAcceptException(null, exception)
    }
}
