package app.core

/** The promotion a model registers for. */
enum class PromotionKind {
    PRO_PROMOTION,
}
