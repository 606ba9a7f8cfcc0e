package app.core

/** Hears that the accessibility disclosure was accepted (DisclosureState), to refresh what it shows. */
interface DisclosureListener {
    fun refreshOnEdt()
}
