package app.core

/** Gives the balance between two channels and the bias that it is set with. */
interface BalanceProvider {
    fun getBalance(): Float

    val bias: Float
}
