package app.core

/** Hears that the accessibility disclosure was accepted (DisclosureState), to refresh what it shows. */
interface DisclosureListener {
    fun refresh()

    /** The refresh, as DisclosureState calls it once acceptance is stored. */
    fun refreshOnEdt() = refresh()
}
