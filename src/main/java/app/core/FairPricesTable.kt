package app.core

/**
 * The fair-price discounts by currency code: the share of the price paid there, and the country it is
 * shown with. No file holds the table's values, so it is empty and the fair-prices item is not shown.
 */
object FairPricesTable {
    /** One currency's discount: [price] is a fraction (0.45 shows as 45 %). */
    class Entry(val price: Double, val countryCode: String)

    val prices: Map<String, Entry> = emptyMap()
}
