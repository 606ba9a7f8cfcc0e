/*
 * Keeps the size, resource id and change flags of one DrawResourceIcon call, so the runtime can
 * repeat it on recomposition.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** Re-runs PaywallBenefitsKt.DrawResourceIcon when the Compose runtime recomposes it. */
final class DrawResourceIconRestart implements Function2<Object, Object, Object> {
    private final float size;
    private final int resId;
    private final int changed;

    DrawResourceIconRestart(float size, int resId, int changed) {
        this.size = size;
        this.resId = resId;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The stored fields are in the order size then resId, but the call takes resId first. The
        // force bit 1 makes the repeat run rather than skip.
        PaywallBenefitsKt.DrawResourceIcon(resId, size, (ComposerAdapter) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
