package app.core

/** Told when the billing state that the country may come from is updated. */
interface CountryUpdateListener {
    suspend fun onUpdate(area: Collection<*>)
}
