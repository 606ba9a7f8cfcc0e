package app.core;

/**
 * How often a plan is billed: every month or year, or once for a lifetime licence, in the order of
 * the period labels PurchasePlanSheet picks by ordinal. A priced offer (CacheKey3) holds it as its kind.
 */
public enum BillingPeriod {
    MONTHLY,
    YEARLY,
    LIFETIME
}
