package app.core

/** Finds the store offer of a product that a purchase takes. */
object Offers {
    /**
     * The first subscription offer of [product] that carries every tag in [offerTags], or null when none
     * does; a product without subscription offers (a one-off purchase) is bought without an offer token.
     */
    fun findOffer(product: PlayProductDetails, offerTags: Set<String>): GooglePlayOffer? {
        val offers = product.details.subscriptionOfferDetails ?: return GooglePlayOffer(product, null)
        val offer = offers.firstOrNull { it.offerTags.containsAll(offerTags) } ?: return null
        return GooglePlayOffer(product, offer.offerToken)
    }
}
