package dralalio.launcher.onboarding.flow_engine.variantbaking.persistence

import kotlinx.serialization.Serializable

/**
 * The onboarding variants chosen so far, as saved: each experiment's id mapped to its chosen
 * variant's id, with the app version that saved them.
 */
@Serializable
data class StoredBakedVariants(val version: Int, val variants: Map<String, String>)
