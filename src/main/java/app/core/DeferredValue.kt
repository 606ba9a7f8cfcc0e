package app.core

/** A value that supplier makes at its first read (once), as Kotlin's lazy. */
class DeferredValue(private val supplier: ResultSupplier) {
    val value: Any? by lazy { supplier.run() }
}
