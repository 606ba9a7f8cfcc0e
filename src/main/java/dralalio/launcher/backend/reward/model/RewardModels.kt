package dralalio.launcher.backend.reward.model

import kotlinx.serialization.Serializable

/** Body of POST v2/rewards/license-extension/accept-all. */
@Serializable
data class ApplyRewardRequest(val androidId: String?, val inAppProductIds: List<String>)

/** Answer of GET v2/rewards/license-extension/unapplied: the days not applied yet. */
@Serializable
data class RewardSummary(val days: Int)
