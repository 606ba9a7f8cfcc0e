package app.core

// The Kotlin names that PurchaseLockedView and PurchaseScreenItems read on a purchase state's
// header (ItemProvider.getHeader), over the values its Java readers name (rule 1: one class).

/** The current plan's offer (the Java sheets' currentPosition). */
val RankingData.current: Position? get() = currentPosition

/** The plan above the current one (the Java sheets' upperPosition). */
val RankingData.upper: Position? get() = upperPosition

/** The plan below the current one: the one the banner's extra button shows (position). */
val RankingData.lower: Position? get() = position

/** The offer the screen puts forward: the discount offer (the button presenter's offer). */
val RankingData.selectedOffer: Position? get() = offer

/** The offer shown when none is put forward: the current plan's. */
val RankingData.defaultOffer: Position? get() = currentPosition

/** The product an offer sells: its own price. */
val Position.product: CacheKey3 get() = current

/**
 * The trial a price comes with: its source range starts at the free trial's days, as
 * PurchasePlanSheet.buildPlanLabel reads them for the trial button text.
 */
val CacheKey3.trial: TrialStatus get() = if (source.lower > 0) FreeTrial(source.lower) else NoTrial

/** The price's currency: the code that sits beside its amount. */
val CacheKey3.currencyCode: String get() = token
