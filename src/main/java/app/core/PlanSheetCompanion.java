package app.core;

/**
 * Companion object of PurchasePlanSheet; it holds nothing of its own.
 */
public final class PlanSheetCompanion {
}
