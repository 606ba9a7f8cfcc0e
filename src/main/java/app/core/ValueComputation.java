/*
 * Zero-argument lambda over a ScrollAnimator whose result depends on variant. Variant 0 returns 0
 * when there is no composition, otherwise 0 for a negative scale and 1 for a non-negative one. If
 * target holds a value in variant 0, it calls CallbackRunner.run and returns null instead. Variant
 * 1 returns scale, negated while running on an even index. Any other variant reports whether index
 * equals count and progress equals the animator's own value.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import com.airbnb.lottie.LottieComposition;

public final class ValueComputation extends Lambda implements Fn0 {
    public final int variant;
    public final ScrollAnimator owner;

    public ValueComputation(ScrollAnimator scrollAnimator, int i) {
        super(0);
        this.variant = i;
        this.owner = scrollAnimator;
    }

    @Override // app.core.Fn0
    public final Object invoke() {
        int i = this.variant;
        ScrollAnimator animator = this.owner;
        switch (i) {
            case 0: {
                LottieComposition composition = (LottieComposition) animator.snapRule.getValue();
                Float result = null;
                if (composition != null) {
                    float position = ((Number) animator.scale.getValue()).floatValue();
                    MutableState target = animator.target;
                    if (position < 0.0f) {
                        if (target.getValue() != null) {
                            CallbackRunner.run();
                        } else {
                            result = Float.valueOf(0.0f);
                        }
                    } else if (target.getValue() != null) {
                        CallbackRunner.run();
                    } else {
                        result = Float.valueOf(1.0f);
                    }
                } else {
                    result = Float.valueOf(0.0f);
                }
                return result;
            }
            case 1: {
                MutableState positionState = animator.scale;
                // With running set and scale 0.5, index 2 gives -0.5 and index 3 gives 0.5, so the
                // sign flips on every other index.
                if (((Boolean) animator.running.getValue()).booleanValue() && animator.getIndex() % 2 == 0) {
                    return Float.valueOf(-((Number) positionState.getValue()).floatValue());
                }
                return Float.valueOf(((Number) positionState.getValue()).floatValue());
            }
            default:
                return Boolean.valueOf(animator.getIndex() == ((Number) animator.count.getValue()).intValue()
                        && ((Number) animator.progress.getValue()).floatValue() == ((Number) animator.getValue()).floatValue());
        }
    }
}
