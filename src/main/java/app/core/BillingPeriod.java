package app.core;

/**
 * How often a plan is billed: once for a lifetime licence, or every year or month (PurchasePlanSheet).
 */
public enum BillingPeriod {
    LIFETIME,
    YEARLY,
    MONTHLY
}
