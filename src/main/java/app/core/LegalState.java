package app.core;

/**
 * What PurchaseProActivity resolves for a legal request's feature sheet: the purchase screen's
 * arguments and the error reporter.
 */
public final class LegalState {
    public final PurchaseScreenArgs screenArgs;
    public final ErrorReporter errorReporter;

    public LegalState(PurchaseScreenArgs screenArgs, ErrorReporter errorReporter) {
        this.screenArgs = screenArgs;
        this.errorReporter = errorReporter;
    }
}
