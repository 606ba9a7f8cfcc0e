package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that loads data from the price model of [scope]; [resumeCase] 0 loads the
 * reviews, any other value the reviews together with the FAQ.
 */
class SuspendInvoker(
    private val scope: PurchaseLockedView,
    private val resumeCase: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Only exactly 0 loads the reviews alone; any other value, negatives included, also loads the
     * FAQ.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? =
        if (resumeCase == 0) scope.priceModel.getReviews() else scope.priceModel.getReviewsAndFaq()
}
