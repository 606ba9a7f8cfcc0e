package app.core

/** Told when the purchase screen's state holder changes (UnlockedPurchaseView implements it). */
interface ScreenListener {
    fun onStateChanged(state: CallbackHolder)
}
