package app.core;

import android.os.Vibrator;
import android.view.View;

/**
 * One haptic effect that HapticFeedbackHelper hands out: the callback fills an Animatable with the
 * composition's steps. It plays only when haptics are allowed; a vibrator that can't play each
 * primitive (or an API below R) gets the view's haptic feedback constant effectId instead.
 */
public final class EffectRunner {
    public final HapticFeedbackHelper helper;
    public final Vibrator vibrator;
    public final int effectId;
    public final ActionFunction composition;

    public EffectRunner(HapticFeedbackHelper helper, Vibrator vibrator, int effectId, ActionFunction composition) {
        this.helper = helper;
        this.vibrator = vibrator;
        this.effectId = effectId;
        this.composition = composition;
    }

    public final void invoke(View view) {
        if (!helper.isHapticsAllowed()) return;
        Animatable steps = new Animatable();
        composition.invoke(steps);
        if (vibrator != null && FeatureFlags.isAtLeastR && steps.playableWith(helper.supportedPrimitives)) {
            vibrator.vibrate(steps.compose());
        } else {
            view.performHapticFeedback(effectId);
        }
    }

    public final void start(View view) {
        invoke(view);
    }

    /** start's name in RubberBandAnimationListener. */
    public final void perform(View view) {
        invoke(view);
    }
}
