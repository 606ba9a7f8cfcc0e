package app.core

/** The promotions that are ready to show, one model per kind. */
class PromotionRegistry {
    val promotions = LinkedHashMap<PromotionKind, Any>()

    /** Makes model the promotion shown for kind, in place of any earlier one. */
    fun register(kind: PromotionKind, model: Any) {
        promotions[kind] = model
    }
}
