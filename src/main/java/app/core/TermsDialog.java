package app.core;

/**
 * A type that ActionLambda names (as dialog, termsDialog, currentDialog). Its callers read none of
 * its members yet, so it declares none.
 */
public interface TermsDialog {
}
