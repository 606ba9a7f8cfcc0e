/*
 * Asks the server to accept all license-extension rewards for this device, then refreshes the
 * account. It builds the accept-all URL, fetches the account, and sends the device's Android ID
 * together with the owner names of the queried purchases. Database, connection and account-refresh
 * failures are each rethrown wrapped in RewardAcceptException.
 */
package app.core

import android.database.SQLException
import android.provider.Settings
import dralalio.launcher.backend.reward.model.ApplyRewardRequest
import dralalio.launcher.invite.RewardAcceptException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.VeException
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that accepts all pending license-extension rewards for this device and then
 * refreshes the account.
 */
class AcceptRewardsSuspend(
    private val api: ApiHost,
    private val inviteContext: Failure2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val client = api.client
        val url = RequestBuilder().apply {
            setBaseUrl(true)
            addPathSegment("rewards")
            addPathSegment("license-extension")
            addPathSegment("accept-all")
        }.build()
        val account = api.accountApi.fetchAccount(inviteContext)
        val androidId =
            Settings.Secure.getString(api.context.contentResolver, Settings.Secure.ANDROID_ID)
        // Only an SQLException from the purchase query is wrapped; any other exception thrown by
        // getOrThrow escapes unwrapped.
        val inAppProductIds = try {
            api.purchaseManager.queryPurchases().getOrThrow().map { it.ownerName }
        } catch (e: SQLException) {
            throw RewardAcceptException(null, e)
        }
        val acceptRequest = ApplyRewardRequest(androidId, inAppProductIds)

        val request =
            client.createRequest(url, acceptRequest, ApplyRewardRequest.serializer(), account)
        try {
            // The response body is ignored, since only a call that completes without throwing
            // matters here.
            client.execute(request) { }
        } catch (e: ServerConnectionException) {
            throw RewardAcceptException(null, e)
        }
        try {
            // The refresh runs only after the accept call succeeds, so a failed accept never
            // triggers a refresh.
            api.accountProvider.refreshAccount()
        } catch (e: VeException) {
            throw RewardAcceptException(null, e)
        }
    }
}
