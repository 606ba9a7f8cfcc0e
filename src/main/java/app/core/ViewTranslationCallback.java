/*
 * Keeps a view looking still on screen while an inset animation moves its layout. captureStartY
 * records the view's screen Y before the change. applyOffset measures the new Y and translates the
 * view back by the difference. dispatchProgress then moves that translation toward zero as the
 * matching animation advances, and resetOffset clears it.
 */
package app.core;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class ViewTranslationCallback extends OffsetCallbackBase {
    public final int[] location = new int[2];
    public int offsetY;
    public int startY;
    public final View view;

    public ViewTranslationCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat applyOffset(OffsetAnimation offsetAnimation, WindowInsetsAnimationCompat.BoundsCompat taskHost) {
        this.view.getLocationOnScreen(this.location);
        // If the view was at 1200 and is now laid out at 900, offsetY is 300, which pushes it down
        // so it still appears at 1200.
        this.offsetY = this.startY - this.location[1];
        this.view.setTranslationY(this.offsetY);
        return taskHost;
    }

    @Override
    public final void resetOffset(OffsetAnimation offsetAnimation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final WindowInsetsCompat dispatchProgress(WindowInsetsCompat insetsCompat, List list) {
        for (OffsetAnimation offsetAnimation : (List<OffsetAnimation>) list) {
            // Only an animation with bit 8 of its flags set drives the translation. The break
            // means the first such animation wins.
            if ((offsetAnimation.info.getFlags() & 8) != 0) {
                this.view.setTranslationY(MathUtils.interpolate(offsetAnimation.info.getFraction(), this.offsetY, 0));
                break;
            }
        }
        return insetsCompat;
    }

    @Override
    public final void captureStartY() {
        // Must run before applyOffset, because applyOffset subtracts the new position from this
        // start position.
        this.view.getLocationOnScreen(this.location);
        this.startY = this.location[1];
    }
}
