package app.core

import android.content.Context
import dralalio.launcher.backend.reward.model.RewardSummary
import dralalio.launcher.invite.RewardAcceptException
import dralalio.launcher.niagarald.LauncherContext
import kotlinx.coroutines.coroutineScope

/**
 * The backend's licence-extension rewards as the reward calls reach them (rewardAccept; AcceptRewardsSuspend
 * names it ApiHost; ProPurchaseController holds it as its offer store, whose BackendClient type is the
 * backend client's other role, rule 2): the app context, the backend client, who the calls are made for (tokenService /
 * accountApi), the purchases that accepting lists (purchaseManager) and the account that is read again
 * once the rewards are applied (accountProvider).
 */
class RewardApi(
    val context: Context,
    val client: BackendClient,
    settings: SettingsRepository,
    val purchaseManager: PlayPurchaseManager,
    val accountProvider: LauncherContext,
) {
    val tokenService = RewardAuth(settings)
    val accountApi: RewardAuth get() = tokenService

    /**
     * Accepts this device's unapplied rewards for the signed-in account (ProPurchaseController, once the
     * user confirmed [summary]'s days): AcceptRewardsSuspend with the account's session. Signed out,
     * there is no account to apply them to.
     */
    suspend fun acceptReward(account: Account?, summary: RewardSummary) {
        val session = accountProvider.session ?: throw RewardAcceptException("Not signed in", null)
        coroutineScope { AcceptRewardsSuspend(this@RewardApi, session)(this) }
    }

    /**
     * Switches the subscription to [productId] on the backend before the store's plan change
     * (ProPurchaseController.preparePlanChange). No file shows a backend call for it, so nothing is
     * sent (a guess).
     */
    suspend fun changePlan(productId: String) {
    }
}

/** The reward calls' host under the name AcceptRewardsSuspend uses. */
typealias ApiHost = RewardApi

/** The account session that a reward call is made for, under the name rewardAccept uses (null while signed out). */
typealias Result2 = Failure2

/**
 * Who a reward call is made for: this device (its id from the settings, as every backend call sends it),
 * with the account's session when one is given.
 */
class RewardAuth(private val settings: SettingsRepository) {
    fun redeemToken(session: Failure2?): DeviceAuth {
        val deviceId = settings.readSecondaryFlag()
        return if (session == null) DeviceAuth(deviceId) else SessionAuth(deviceId, session.session)
    }

    /** [redeemToken] for a signed-in session (AcceptRewardsSuspend's name). */
    fun fetchAccount(session: Failure2): DeviceAuth = redeemToken(session)
}
