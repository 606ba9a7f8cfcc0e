package app.core

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.util.exception.BrException

/**
 * Stand-in for the app's Play billing helper (billing is not rebuilt; there is no Play store here): it
 * never connects, so querying products and launching a purchase or a plan change fail with the store's
 * "billing unavailable" answer, and nothing is bought. Only a test's own call (putProducts) gives it a catalogue:
 * then it connects and answers product queries from it, and a purchase still fails as unavailable. The listeners of
 * purchase updates are kept but never told of one.
 */
class PurchaseHelper(
    context: Context,
    val billingConnection: BillingConnection,
) : PlayBillingService {
    /** The Play billing client; it is never connected here. */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { _, _ -> }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Who hears of purchase updates. */
    val listener = Listeners()

    class Listeners {
        val subscribers = ArrayList<Any>()

        fun subscribe(subscriber: Any) {
            subscribers.add(subscriber)
        }
    }

    /** The store's products with their prices, which only a test's own call puts up; none (no store) otherwise. */
    private var catalogue: Map<String, PlayProductDetails>? = null

    /** A test's own store catalogue: the products that queries are answered from. Nothing can be bought from it. */
    fun putProducts(products: Collection<ProductDetails>) {
        catalogue = products.associate { it.productId to PlayProductDetails(it) }
    }

    override suspend fun connect(): Boolean = catalogue != null || billingConnection.connect() != ConnectResult.FAILED

    override suspend fun queryProducts(productIds: List<String?>): Map<String, PlayProductDetails> =
        catalogue?.filterKeys { it in productIds } ?: unavailable()

    /** The store's details of the products; without a store the query fails. */
    suspend fun queryProductDetails(productIds: List<String?>): Map<String, PlayProductDetails> = queryProducts(productIds)

    override fun launchBillingFlow(host: Any, product: PlayProductDetails, offerToken: String?) {
        unavailable()
    }

    /** Starts the store's flow that moves the subscription of [purchaseToken] to [product]; it fails without a store. */
    fun launchPlanChange(activity: Activity, product: PlayProductDetails, offerToken: String?, purchaseToken: String) {
        unavailable()
    }

    private fun unavailable(): Nothing = throw BrException(
        BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE)
            .setDebugMessage("No Play store here")
            .build(),
    )
}
