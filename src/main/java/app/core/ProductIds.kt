package app.core

/** The store's product ids of the three Pro plans; an id that is not configured is null. */
data class ProductIds(
    val monthly: String?,
    val yearly: String?,
    val lifetime: String?,
) {
    /** The configured ids, monthly, yearly, lifetime. */
    fun ids(): List<String> = listOfNotNull(monthly, yearly, lifetime)

    /** The first configured id (monthly, else yearly, else lifetime), or null when none is. */
    fun id(): String? = monthly ?: yearly ?: lifetime
}
