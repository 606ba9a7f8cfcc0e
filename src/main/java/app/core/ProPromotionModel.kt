package app.core

import kotlin.coroutines.Continuation

/**
 * The Pro promotion: it loads its offer, then registers itself as the PRO_PROMOTION (HomeLaunchCoroutine
 * body 4); the events it was told of are kept in order.
 */
class ProPromotionModel(val offerLoader: OfferLoader, val registry: PromotionRegistry) {
    var offer: OfferDetails? = null

    val events = ArrayList<ProEvent?>()

    companion object {
        /** Adds event to the model's events; it does not suspend. */
        @JvmStatic
        fun handleEvent(model: ProPromotionModel?, event: ProEvent?, continuation: Continuation<*>): Any? {
            model!!.events.add(event)
            return Unit
        }
    }
}
