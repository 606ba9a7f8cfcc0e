/*
 * Keeps every argument of one DrawResourceContent call, so the Compose runtime can run that call
 * again with the same values when its scope is invalidated. The composer comes from the runtime at
 * invoke time.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Re-runs PaywallBenefitsKt.DrawResourceContent when the Compose runtime recomposes it. */
final class DrawResourceContentRestart implements Function2<Object, Object, Object> {
    private final int iconRes;
    private final String title;
    private final String summary;
    private final Modifier modifier;
    private final boolean highlighted;
    private final Function0 onConfirm;
    private final Function0 onDismiss;
    private final int changed;
    private final int defaults;

    DrawResourceContentRestart(int iconRes, String title, String summary, Modifier modifier, boolean highlighted,
            Function0 onConfirm, Function0 onDismiss, int changed, int defaults) {
        this.iconRes = iconRes;
        this.title = title;
        this.summary = summary;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // OR-ing 1 into changed forces the body to run rather than skip, for example 0x10 becomes
        // 0x11. Passing defaults unchanged keeps every parameter that was defaulted in the first
        // call defaulted again.
        PaywallBenefitsKt.DrawResourceContent(iconRes, title, summary, modifier, highlighted, onConfirm, onDismiss,
                (ComposerAdapter) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
