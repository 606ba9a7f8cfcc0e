package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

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
                // Kind 0 forwards the animated value as the sheet's slide offset when a callback
                // is set.
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                SheetCallback sheetCallback = bottomSheetBehavior.fFMuvokX3eHgVFv;
                if (sheetCallback != null) {
                    sheetCallback.onSlide(floatValue);
                    break;
                }
                break;
            case 1:
                // Scales an animated 0..1 value to alpha 0..255; the cast truncates, so 0.5 gives
                // 127.
                int floatValue2 = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                AlphaHolder alphaHolder = (AlphaHolder) target;
                alphaHolder.background.setAlpha(floatValue2);
                alphaHolder.foreground.setAlpha(floatValue2);
                // Alpha changes need a redraw to show.
                alphaHolder.view.invalidate();
                break;
            case 2:
                ((FractionHolder) target).fraction = valueAnimator.getAnimatedFraction();
                break;
            default:
                // Any kind above 2 drives the text field's fraction.
                TextInputLayout textInputLayout = (TextInputLayout) target;
                textInputLayout.Bu0bxCBcOo8FUySgklqhD.setFraction(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
        }
    }
}
