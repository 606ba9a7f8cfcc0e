package app.core

/** How a card candidate is resolved: on its own, or as a fallback (VerificationContinuation). */
enum class ItemMode {
    INDIVIDUAL,
    FALLBACK,
}
