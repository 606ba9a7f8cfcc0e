package app.core

/**
 * Processes [items] one by one, in an order chosen by a remote flag.
 */
class SortedItemsProcessor (
    /**
     * Source of the sign-in order flag and of the per-item processing.
     */
    private val settings: CredentialRequest,

    /**
     * Collection of selectors that should be processed in a sorted order.
     */
    private val items: Collection<MethodDescriptor>,
) {
    suspend fun process() {
        // A missing flag counts as enabled
        val useNewOrder = settings.remoteConfig.getBoolean("use_new_purchase_sign_in_order") ?: true
        // Most results first, with ties broken by credentials-required-origin count and then by
        // origin, both descending.
        val comparator = if (useNewOrder) {
            SelectorComparator
                .byResultsCountDesc
                .then(SelectorComparator.byCredentialsRequiredOriginCountDesc)
                .then(SelectorComparator.byCredentialsRequiredOriginDesc)
        } else {
            SelectorComparator.byCanMinimizeInfoDesc
        }
        // sortedWith is stable, so items equal under the comparator keep the collection's
        // iteration order.
        val providers = this.items.sortedWith(comparator)
        for (provider in providers) {
            CredentialRequest.process(
                this.settings,
                provider,
            )
        }
    }
}
