/*
 * Fetches a pricing overview as a resumable coroutine body. On first entry it builds a request
 * from the default format locale and the persisted country, then suspends while fetching a token.
 * On resume it restores the stored URL, attaches a token body and device headers, sends the call
 * through the owner's HTTP client and returns the response's overview field.
 */
package app.core

import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse
import dralalio.launcher.niagarald.ThemeRepository
import java.util.Locale
import kotlin.Unit

class PricingOverviewSuspendLambda(
    val owner: AppListController,
    completion: Continuation2
) : SuspendLambdaBase(2, completion), ContinuationInterface {

    /**
     * Keeps the built URL across the token suspension so the resume path reuses it instead of
     * rebuilding the request.
     */
    var deferred: RequestUrl? = null
    /**
     * Resume state: 0 on first entry, 1 after fetchToken has suspended; any other value fails.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val controller = owner
        var fallbackCountry: String? = null
        val url: RequestUrl?
        var value = result
        if (label != 0) {
            if (label != 1) {
                CoroutineStates.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            url = deferred
            AppUtils.throwIfFailed(value)
        } else {
            AppUtils.throwIfFailed(value)
            val locale = Locale.getDefault(Locale.Category.FORMAT)
            val country = (controller.countryDetector as CountryDetector).readPersistedCountry()
            // With no persisted country, the request carries a null country code.
            val countryCode = if (country != null) country.code else fallbackCountry
            val request = PricingOverviewRequest(locale, countryCode)
            url = ApiRequests.buildRequest(ActionFunction(25, request))
            val tokenSource = controller.tokenSource
            // Both fields are set before fetchToken so that a suspended call resumes into the
            // label-1 path with the URL already stored.
            deferred = url
            label = 1
            value = tokenSource.fetchToken(this)
            if (value === SuspendSingletons.COROUTINE_SUSPENDED) {
                return SuspendSingletons.COROUTINE_SUSPENDED
            }
        }
        val token = value as String
        val current = (controller.themeRepository as ThemeRepository).getCurrent()
        // Without a current theme the body carries only the token; with one it also carries that
        // theme's key.
        val body = if (current == null) {
            ApiRequestBody(token)
        } else {
            FlagBody(token, current.key)
        }
        val holder = ApiRequestHolder()
        holder.url = url
        ApiRequests.addDeviceHeaders(holder, body)
        val callback = RequestCallback(holder)
        return (ApiClient.send(controller.httpClient, callback, KSerializerHolder(20, PricingOverviewResponse.serializer())) as PricingOverviewResponse).overview
    }

    /**
     * Only the owner is copied and value is ignored, so every new instance starts at label 0.
     */
    override fun create(completion: Continuation2, value: Any?): Continuation2 {
        return PricingOverviewSuspendLambda(owner, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Starts a fresh instance with Unit as the initial result, which passes the first-entry
        // throwIfFailed check.
        return (create(completion as Continuation2, scope) as PricingOverviewSuspendLambda).invokeSuspend(Unit)
    }
}
