package app.core;

/**
 * A factory binding of the usage breaker's module (SetupActions 13, FactoryDefinitions 17): a new one each time it is
 * asked for, made with nothing to hand it; no caller reaches a member of it.
 */
public final class FeedbackDialogFactory {
}
