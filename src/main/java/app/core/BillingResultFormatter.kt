package app.core

import com.android.billingclient.api.BillingResult

/** A billing result as the billing connection logs it: its response code and the service's debug message. */
object BillingResultFormatter {
    @JvmStatic
    fun format(result: BillingResult): String =
        "BillingResult(responseCode=${result.responseCode}, debugMessage=${result.debugMessage})"
}
