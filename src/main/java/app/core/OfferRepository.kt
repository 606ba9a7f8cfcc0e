/*
 * Loads purchasable offers and starts purchases, either through Play billing or through an
 * external offers API. fetchOffers checks the disabled setting first, then routes to
 * loadExternalOffers or loadGooglePlayOffers. Both loaders retry their query with doubling delays,
 * call notifyLoading to wait for connectivity, and wrap the outcome in OffersLoaded or
 * OffersError. fetchTrialOffer and retryPurchase start a purchase on the matching path and map
 * failures to PurchaseError or PurchasePending. Several constructor dependencies are cast to
 * concrete types where they are used, so the instances passed in must be of those types.
 */
package app.core

import app.core.NetworkMonitor as NetworkStatusMonitor
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OfferRepository(
    val externalApi: ClipboardStore,
    val billingClient: BillingService,
    val dispatcher: DragState,
    val trialConfig: StripePurchaseManager,
    val priceMapper: OfferSettings,
    val connectionProvider: AccountProvider,
    val errorPredicate: NetworkStatus
) : WallpaperMarker {

    /**
     * Returns OffersLoaded on success or OffersError on failure. A failed connect returns at once,
     * with no retry.
     */
    suspend fun loadGooglePlayOffers(onUpdate: ActionHandler): Any {
        val playBilling = billingClient as PlayBillingService
        if (!playBilling.connect()) {
            return OffersError(IllegalStateException("Billing client could not connect"))
        }

        val catalog = externalApi as PlayProductCatalog
        // The queried ids are the regular product ids plus the single upcoming product id.
        val productIds = catalog.productIds.ids() + listOf(catalog.upcomingProductIds.id())

        val initialDelay = RetryDefaults.initialDelay
        val maxDelay = RetryDefaults.maxDelay
        // These checks throw IllegalArgumentException before any query runs, so a non-positive
        // delay never reaches the loop.
        require(initialDelay.isPositive()) { "initialDelay must be > 0 but was $initialDelay" }
        require(maxDelay.isPositive()) { "maxDelay must be > 0 but was $maxDelay" }

        // Four attempts with exponential backoff, then a last one whose failure is kept
        val productDetails = run {
            var currentDelay = initialDelay
            repeat(4) {
                try {
                    return@run Result.success(playBilling.queryProducts(productIds))
                } catch (e: BrException) {
                    // Any BrException is retried, but only a network error triggers the loading
                    // notification. Other exception types escape the loop and propagate to the
                    // caller.
                    if (e.isNetworkError(errorPredicate)) {
                        notifyLoading(onUpdate)
                    }
                }
                // With an initialDelay of 1 s and a maxDelay of 5 s, the waits are 1, 2, 4 and
                // then 5 s, because 8 s is capped.
                delay(currentDelay)
                currentDelay = minOf(currentDelay * 2, maxDelay)
            }
            try {
                Result.success(playBilling.queryProducts(productIds))
            } catch (e: BrException) {
                Result.failure(e)
            }
        }

        // A failure here always holds a BrException, since that is the only type caught. The
        // IllegalStateException applies only when the query succeeds with a null map.
        val productDetailsMap = productDetails.getOrNull() ?: return OffersError(
            productDetails.exceptionOrNull() as BrException?
                ?: IllegalStateException("Could not load Google Play offers")
        )

        val subscription = catalog.subscription
        // Without a subscription, an empty tag set is passed, so findOffer receives no offer tags
        // for any product.
        val trialMap = (subscription?.offerTags
            ?: emptySet())
        val productMap = productDetailsMap.mapValues { Offers.findOffer(it.value, trialMap) }

        // createInfo receives both the resolved offers and the catalog id groups.
        return OffersLoaded(Checks.createInfo(productMap, catalog.productIds, catalog.upcomingProductIds))
    }

    /**
     * Unlike the Play path, only ServerConnectionException is caught, and the fetch runs on the IO
     * dispatcher.
     */
    suspend fun loadExternalOffers(onUpdate: ActionHandler): Any {
        val initialDelay = RetryDefaults.initialDelay
        val maxDelay = RetryDefaults.maxDelay
        require(initialDelay.isPositive()) { "initialDelay must be > 0 but was $initialDelay" }
        require(maxDelay.isPositive()) { "maxDelay must be > 0 but was $maxDelay" }

        // Four attempts with exponential backoff, then a last one whose failure is kept
        val externalOffers: Result<Map<LicenseType, PurchaseOffer>> = run {
            var currentDelay = initialDelay
            repeat(4) {
                try {
                    val offersApi = dispatcher as StripeOffersApi
                    return@run Result.success(withContext(Dispatchers.IO) { offersApi.fetchOffers() })
                } catch (e: ServerConnectionException) {
                    // Only an unreachable server is waited for; other connection errors end the retries
                    if (e !is ServerUnreachableException) {
                        return@run Result.failure(e)
                    }
                    notifyLoading(onUpdate)
                }
                // The same doubling and capping as in loadGooglePlayOffers; only the
                // unreachable-server case gets here.
                delay(currentDelay)
                currentDelay = minOf(currentDelay * 2, maxDelay)
            }
            try {
                val offersApi = dispatcher as StripeOffersApi
                Result.success(withContext(Dispatchers.IO) { offersApi.fetchOffers() })
            } catch (e: ServerConnectionException) {
                Result.failure(e)
            }
        }

        // A failure always holds the ServerConnectionException caught above.
        val offers = externalOffers.getOrNull() ?: return OffersError(
            externalOffers.exceptionOrNull() as ServerConnectionException?
                ?: IllegalStateException("Could not load external offers")
        )

        // A missing YEARLY or LIFETIME entry leaves that slot null. The non-trial price exists
        // only when the offer has a priceEntry, and both prices are built with the offer's
        // trialOffer.
        val subscription = offers[LicenseType.YEARLY]?.let { offer ->
            val trialOffer = offer.trialOffer
            val trialPrice = Checks.createPrice(offer.productDetails, trialOffer, LicenseType.YEARLY)
            val nonTrialPrice = offer.priceEntry?.let {
                Checks.createPrice(it, trialOffer, LicenseType.YEARLY)
            }
            OfferPrices(trialPrice, nonTrialPrice)
        }

        val lifetime = offers[LicenseType.LIFETIME]?.let { offer ->
            val trialOffer = offer.trialOffer
            val trialPrice = Checks.createPrice(offer.productDetails, trialOffer, LicenseType.LIFETIME)
            val nonTrialPrice = offer.priceEntry?.let {
                Checks.createPrice(it, trialOffer, LicenseType.LIFETIME)
            }
            OfferPrices(trialPrice, nonTrialPrice)
        }

        return OffersLoaded(
            OfferInfo(
                null,
                subscription,
                lifetime,
                false
            )
        )
    }

    /**
     * The disabled flag wins over both sources; otherwise the purchase manager's external-purchase
     * setting picks the loader.
     */
    suspend fun fetchOffers(onUpdate: ActionHandler): Any {
        if ((priceMapper as OfferSettingsStore).offersDisabled) {
            return OffersDisabled
        }

        return if (trialConfig.isExternalPurchaseEnabled()) {
            loadExternalOffers(onUpdate)
        } else {
            loadGooglePlayOffers(onUpdate)
        }
    }

    /** [fetchOffers] for the frames that pass their continuation (the onboarding paywall, LauncherActionCoroutine3 25). */
    fun loadOffers(onUpdate: ActionHandler, continuation: kotlin.coroutines.Continuation<*>): Any? =
        callSuspending(continuation) { fetchOffers(onUpdate) }

    /**
     * A token exists only when the current account has a non-null token.
     */
    suspend fun fetchTrialOffer(
        proState: StripePurchaseRequest,
        onUpdate: PurchaseHost
    ): Any {
        val token = (connectionProvider as AccountStore).currentAccount()?.let { state ->
            state.token?.let { AuthenticatedAccount(state, it) }
        }

        if (token == null) {
            // No account token yet: the request is handed to the purchase manager's scheduler
            BatchSettings.schedule(
                trialConfig.httpClient,
                DeferredTask(28, trialConfig, ResumePurchaseTask(this, onUpdate, proState, null, 6))
            )

            return StripePurchaseStarted
        }

        return try {
            trialConfig.fetch(onUpdate, token, proState.proLicenseType)
            StripePurchaseStarted
        } catch (e: ServerConnectionException) {
            PurchaseError(e)
        }
    }

    /**
     * A successful launch returns PlayPurchaseStarted from inside the try. A BrException is kept
     * as error for the checks below, and a ServerConnectionException returns PurchaseError
     * directly.
     */
    suspend fun retryPurchase(
        proState: PlayPurchaseRequest,
        onUpdate: PurchaseHost
    ): Any {
        val error = try {
            (externalApi as PlayProductCatalog).preparePurchase(proState.productDetails.productId)

            val playBilling = billingClient as PlayBillingService
            val product = proState.productDetails
            val offerToken = proState.offerToken
            // The billing flow is launched on the Main dispatcher, while the product and offer
            // token come from the request.
            withContext(Dispatchers.Main) {
                playBilling.launchBillingFlow(onUpdate, product, offerToken)
            }

            return PlayPurchaseStarted
        } catch (e: BrException) {
            e
        } catch (e: ServerConnectionException) {
            return PurchaseError(e)
        }

        // Network errors are reported without the online check below.
        if (error.isNetworkError(errorPredicate)) {
            return PurchaseError(error)
        }

        val reason = error.reason
        // For responseCode 1, the result depends on connectivity: offline gives PurchaseError,
        // online gives PurchasePending. Every other code gives PurchaseError.
        if (reason != null && reason.responseCode == 1) {
            val monitor = errorPredicate as NetworkStatusMonitor
            val online = withContext(Dispatchers.IO) { monitor.isOnline() }
            if (!online) {
                return PurchaseError(error)
            }
        }

        val retryReason = error.reason
        return if (retryReason != null && retryReason.responseCode == 1) PurchasePending else PurchaseError(error)
    }

    /**
     * Reports loading as true, suspends until the monitor reports online, then reports false. Both
     * loaders call this between retries.
     */
    suspend fun notifyLoading(onUpdate: ActionHandler) {
        onUpdate(true)

        (errorPredicate as NetworkStatusMonitor).awaitOnline()

        onUpdate(false)
    }

}
