package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.airbnb.lottie.LottieComposition;

import kotlin.jvm.functions.Function2;

/** Runs AppUtils2.animateWithSpeed again with the same arguments when its composition is recomposed (its restart block). */
public final class AnimationRestarter implements Function2<Object, Object, Object> {
    public final int changed;
    public final int kind;
    public final LottieComposition composition;
    public final Modifier modifier;
    public final ImageScaling scaling;

    public AnimationRestarter(int changed, int kind, LottieComposition composition, Modifier modifier, ImageScaling scaling) {
        this.changed = changed;
        this.kind = kind;
        this.composition = composition;
        this.modifier = modifier;
        this.scaling = scaling;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        AppUtils2.animateWithSpeed(composition, modifier, scaling, new ComposerAdapter((Composer) composer), changed | 1);
        return Unit.INSTANCE;
    }
}
