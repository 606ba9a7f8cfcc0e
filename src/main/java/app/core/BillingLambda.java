package app.core;

/**
 * The check that a billing connection runs its connection by (BillingConnection's connectionChecker);
 * the app's billing and shortcut actions use the name too.
 */
public class BillingLambda {
}
