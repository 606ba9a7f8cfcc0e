package dralalio.launcher.niagarald

import app.core.PurchaseRecord

/**
 * Tells the Pro status of the app from its purchase state: the current purchase record (null
 * without one), whether the app runs free, and the listeners told when it changes. The billing
 * side implements it; nothing here grants a purchase.
 */
interface ProStatusProvider {
    fun current(): PurchaseRecord?

    fun isFree(): Boolean

    fun register(listener: Any)

    /** The licence state as the Pro promotion reads it (enabled: the user counts as Pro), from isFree. */
    fun isFlagged(): app.core.LauncherSettingsHolder.State =
        if (isFree()) app.core.LauncherSettingsHolder.UNPAID else app.core.LauncherSettingsHolder.PAID
}
