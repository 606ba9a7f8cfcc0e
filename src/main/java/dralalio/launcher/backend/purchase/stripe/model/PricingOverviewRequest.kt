package dralalio.launcher.backend.purchase.stripe.model

import dralalio.launcher.backend.LocaleAsTag
import java.util.Locale
import kotlinx.serialization.Serializable

/** Query of GET v2/external-purchases/pricing; each property becomes a query parameter. */
@Serializable
data class PricingOverviewRequest(
    @Serializable(with = LocaleAsTag::class) val locale: Locale,
    val country: String?,
)
