package app.core

/**
 * How a connection attempt to the billing service ended (BillingConnection.connect): it was
 * already connected, it connected now, or it failed.
 */
class ConnectResult private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val ALREADY_CONNECTED = ConnectResult("ALREADY_CONNECTED")

        @JvmField
        val NEWLY_CONNECTED = ConnectResult("NEWLY_CONNECTED")

        @JvmField
        val FAILED = ConnectResult("FAILED")
    }
}
