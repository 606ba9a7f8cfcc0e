package app.core

/** Whether the user has several Google accounts, as the purchase report asks it (PurchaseReportBuilder). */
sealed class AccountState

/** The user has several Google accounts; [mergeAccounts]: whether they are to be treated as one. */
class MultipleAccounts(val mergeAccounts: Boolean) : AccountState()

/** The user has a single Google account. */
object SingleAccount : AccountState()
