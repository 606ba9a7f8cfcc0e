package app.core

/**
 * The current Pro promotion: its title and icon for the home card and the purchase button, its group
 * (group 4 shows the promotion on the home screen) and the store offer tags that its offers carry.
 */
class PurchaseStateHolder(
    val title: CharSequence,
    val iconRes: Int,
    val group: Int,
    val offerTags: Set<String>,
)
