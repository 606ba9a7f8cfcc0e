/*
 * Drives a FloatingActionButton animation frame by frame: each update reads the animator's
 * progress and interpolates alpha, X and Y scale, and a translation between the stored start and
 * end values. Alpha goes through Interpolator.lerpRange with bounds 0 and 0.2, while the others
 * use plain lerp. The translation is stored on the FabHolder and passed with the shared Matrix to
 * applyTransform, and that matrix is then set as the fab's image matrix.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FabHolder target;
    public final float startAlpha;
    public final float endAlpha;
    public final float startScale;
    public final float endScale;
    public final float startScaleY;
    public final float startTranslate;
    public final float endTranslate;
    public final Matrix matrix;

    public FabAnimationUpdater(FabHolder target, float startAlpha, float endAlpha,
            float startScale, float endScale, float startScaleY,
            float startTranslate, float endTranslate, Matrix matrix) {
        this.target = target;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScale = startScale;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startTranslate = startTranslate;
        this.endTranslate = endTranslate;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animated value must be a Float, so the animator has to be a float animator or this
        // cast throws.
        float progress = (Float) animator.getAnimatedValue();
        FabHolder holder = target;
        FloatingActionButton fab = holder.fab;

        float alpha = Interpolator.lerpRange(startAlpha, endAlpha, 0f, 0.2f, progress);
        fab.setAlpha(alpha);

        float scaleX = Interpolator.lerp(startScale, endScale, progress);
        fab.setScaleX(scaleX);

        // Y starts from its own startScaleY but ends at endScale, the same end value as X.
        float scaleY = Interpolator.lerp(startScaleY, endScale, progress);
        fab.setScaleY(scaleY);

        holder.translation = Interpolator.lerp(startTranslate, endTranslate, progress);

        // Recomputes the same value that was just stored as the holder's translation.
        float rotation = Interpolator.lerp(startTranslate, endTranslate, progress);
        Matrix imageMatrix = matrix;
        holder.applyTransform(rotation, imageMatrix);
        fab.setImageMatrix(imageMatrix);
    }
}
