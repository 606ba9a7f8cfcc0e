package app.core;

/**
 * A type that PurchaseErrorHandler, PurchaseProActivity, PurchaseReportBuilder names (as callbacks,
 * reporter). Its callers read none of its members yet, so it declares none.
 */
public interface ReportHandler {
}
