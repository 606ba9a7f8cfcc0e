package app.core;

/**
 * The paywall's list of Pro benefits as LambdaDispatcher 3 composes it. PaywallBenefitsKt.BenefitsList draws it, and
 * that file stays out of the build (its Compose internals), so nothing is emitted here (a stand-in for the renderer).
 */
public final class BenefitsComposables {
    private BenefitsComposables() {
    }

    public static void BenefitsList(ScopeHolder holder, ComposerAdapter scope, int changed) {
    }
}
