package app.core

/**
 * Stand-in for the app's purchase state holder over the Play billing library (billing is not rebuilt; there is no Play
 * store here): its purchase state stays "none" (unpaid), the store's purchases are the billing stand-in's (none owned),
 * and the secret commands' purchase switches change nothing and grant nothing.
 */
class PurchaseManagerStandIn(private val store: PlayPurchaseManager) : PurchaseManagerImpl() {
    override suspend fun queryPurchases() = store.queryPurchases()

    override suspend fun queryHistory() = store.queryHistory()

    override suspend fun hasActivePurchases() = store.hasActivePurchases()

    override suspend fun restoreHistory() = store.restoreHistory()

    override fun togglePurchaseOverride() = false

    override fun togglePurchaseFlags(): Boolean? = null

    override fun toggleSubscriptionOverride() = false

    override fun toggleFakePro() = false

    override fun refreshPurchases() {
    }

    override suspend fun consumeAllPurchases() {
    }

    override suspend fun acknowledgeAllPurchases() {
    }
}
