package app.core

/** Makes the collection that filtered entries are kept in, and the state that the filter starts with. */
interface PackageFilter {
    fun createBackingCollection(): Any

    fun createState(): StateObject
}
