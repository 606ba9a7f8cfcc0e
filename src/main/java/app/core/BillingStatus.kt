package app.core

/** A purchase status: whether a purchase is active. */
class BillingStatus(@JvmField val isActive: Boolean)
