/*
 * Keeps one BenefitRow call's arguments so that the Compose runtime can call BenefitRow again with
 * the same modifier, item, shape and flags whenever that row is recomposed.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/** Re-runs PaywallBenefitsKt.BenefitRow when the Compose runtime recomposes it. */
final class BenefitRowRestart implements Function2<Object, Object, Object> {
    private final Modifier modifier;
    private final PaywallBenefit item;
    private final Insets shape;
    /**
     * The changed flags of the original call; each restart reuses them.
     */
    private final int changed;

    BenefitRowRestart(Modifier modifier, PaywallBenefit item, Insets shape, int changed) {
        this.modifier = modifier;
        this.item = item;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Setting the lowest bit of the changed flags forces the restarted row to be recomposed
        // rather than skipped.
        PaywallBenefitsKt.BenefitRow(modifier, item, shape, (ComposerAdapter) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
