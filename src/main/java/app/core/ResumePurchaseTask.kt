package app.core

/**
 * The external purchase that waited for the account's token, run again once the purchase manager's queue
 * takes it (OfferRepository.fetchTrialOffer schedules it).
 */
class ResumePurchaseTask(
    val repository: OfferRepository,
    val host: PurchaseHost,
    val request: StripePurchaseRequest,
    completion: Continuation2?,
    val kind: Int,
) : SuspendLambdaBase(1, completion) {

    override fun create(completion: Any?): Any? =
        callSuspending(completion as kotlin.coroutines.Continuation<*>) { repository.fetchTrialOffer(request, host) }
}
