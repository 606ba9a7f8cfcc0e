package app.core

/**
 * The service type under which the billing adapter is handed to ProPurchaseController; its callers read
 * none of its members yet.
 */
interface PurchaseItem
