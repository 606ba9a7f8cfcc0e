/*
 * Forwards each frame of a ValueAnimator to one of four targets, chosen by an integer kind, so one
 * listener class serves several animations. Kind 1 fades the two alpha parts of an AlphaHolder and
 * redraws its view. Kind 2 stores the animator's fraction in a FractionHolder. Any other kind sets
 * the expansion fraction of a TextInputLayout's collapsing text. The target is an untyped Object
 * that is cast per kind, so the kind and the target must match or the cast throws.
 */
package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutAccess;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Only 0, 1 and 2 have their own branch; every other value, negative ones included, takes the
     * text-field branch.
     */
    public final int kind;
    public final Object target;

    public AnimationUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (kind) {
            case 0:
                // Kind 0 forwards the animated value as the sheet's shape interpolation when the
                // sheet has a shape drawable.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                MaterialShapeDrawable sheetCallback = BottomSheetAccess.getMaterialShapeDrawable(bottomSheetBehavior);
                if (sheetCallback != null) {
                    sheetCallback.setInterpolation(floatValue);
                    break;
                }
                break;
            case 1:
                // Scales the animated value to an alpha in 0..255, where the cast truncates: 0.5
                // gives 127.5, which is stored as 127.
                int floatValue2 = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                AlphaHolder alphaHolder = (AlphaHolder) target;
                alphaHolder.background.setAlpha(floatValue2);
                alphaHolder.foreground.setAlpha(floatValue2);
                // The alpha change alone does not repaint, so the view is invalidated to draw the
                // new alpha.
                alphaHolder.view.invalidate();
                break;
            case 2:
                ((FractionHolder) target).fraction = valueAnimator.getAnimatedFraction();
                break;
            default:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                TextInputLayoutAccess.getCollapsingTextHelper(textInputLayout).setExpansionFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
