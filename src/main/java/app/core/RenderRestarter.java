package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.airbnb.lottie.LottieComposition;

import kotlin.jvm.functions.Function2;

/**
 * Runs AppUtils2.renderModifier again with the same arguments when its composition is recomposed (its restart block;
 * kind 0 when the composition was empty, 1 when it was drawn).
 */
public final class RenderRestarter implements Function2<Object, Object, Object> {
    public final LottieComposition composition;
    public final Fn0 progress;
    public final Modifier modifier;
    public final ImageScaling scaling;
    public final int changed;
    public final int defaults;
    public final int kind;

    public RenderRestarter(LottieComposition composition, Fn0 progress, Modifier modifier, ImageScaling scaling,
                           int changed, int defaults, int kind) {
        this.composition = composition;
        this.progress = progress;
        this.modifier = modifier;
        this.scaling = scaling;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        AppUtils2.renderModifier(composition, progress, modifier, scaling, new ComposerAdapter((Composer) composer), changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
