package app.core;

/** What a paywall plan's button does when clicked (PaywallPriceSummary: the plan's own button, and skip as LambdaDispatcher 2's). */
public interface PlanStyle extends SkipAction {
}
