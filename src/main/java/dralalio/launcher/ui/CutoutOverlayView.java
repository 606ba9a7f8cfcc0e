/*
 * Fills the whole view with an overlay color and cuts a rounded-rectangle hole through it with a
 * CLEAR paint. The hole's bounds, its corner radius and the overlay color are changed through
 * setters that redraw the view. animateOverlayColor tweens the color and keeps the animator in
 * colorAnimator, so a new call cancels the one still running. A software layer gives the view its
 * own bitmap, so CLEAR erases only this view's pixels.
 */
package dralalio.launcher.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import core.ConstructorMarker;
import app.core.AnimatorAwait;
import app.core.Constants;
import core.DispatcherAnimatorListener;
import app.core.DurationMath;
import app.core.ListFactory;
import core.MathUtils;
import core.OverlayColorUpdateListener;
import app.core.TaskDispatcher;
import app.core.TimeUnitKind;

public final class CutoutOverlayView extends View {
    public static final int DEFAULT_STYLE;
    /**
     * An empty rectangle means no hole is drawn.
     */
    public final RectF cutoutBounds;
    public final Paint overlayPaint;
    public final Paint cutoutPaint;
    /**
     * The radius in pixels, used for both the x and y corner radii of the hole.
     */
    public float cutoutCornerRadiusPx;
    public ValueAnimator boundsAnimator;
    public ValueAnimator colorAnimator;

    static {
        DEFAULT_STYLE = 0;
    }

    public CutoutOverlayView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CutoutOverlayView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CutoutOverlayView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        cutoutBounds = new RectF();
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR makes the pixels under the hole fully transparent instead of painting a color over
        // them.
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    // Default-argument bridge: mask bits select which trailing arguments fall back to defaults
    public CutoutOverlayView(Context context, AttributeSet attributeSet, int defStyle, int mask, ConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public float getCutoutCornerRadiusPx() {
        return this.cutoutCornerRadiusPx;
    }

    public void setCutoutCornerRadiusPx(float radius) {
        this.cutoutCornerRadiusPx = radius;
        // Redraws so the new radius appears even when nothing else changes.
        invalidate();
    }

    public int getOverlayColor() {
        return this.overlayPaint.getColor();
    }

    public void setOverlayColor(int color) {
        this.overlayPaint.setColor(color);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The overlay must be drawn first; the hole is then cleared out of it. In the other order
        // the overlay would cover the hole.
        canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), this.overlayPaint);
        // A zero-width or zero-height rectangle is skipped, so a cleared cutout leaves a plain
        // overlay.
        if (!this.cutoutBounds.isEmpty()) {
            canvas.drawRoundRect(this.cutoutBounds, getCutoutCornerRadiusPx(), getCutoutCornerRadiusPx(), this.cutoutPaint);
        }
    }

    public void setCutoutBounds(Rect bounds) {
        // A running bounds animation is cancelled first, so it cannot overwrite the bounds set
        // here.
        if (this.boundsAnimator != null) {
            this.boundsAnimator.cancel();
        }

        if (bounds != null) {
            cutoutBounds.set(bounds);
        } else {
            // Null bounds become an empty rectangle, which onDraw treats as no hole.
            cutoutBounds.set(0, 0, 0, 0);
        }
        invalidate();
    }

    public static void animateOverlayColor(CutoutOverlayView view, int targetColor, TaskDispatcher callback, int flag) {
        int durationMs = Constants.DEFAULT_VALUE;
        long duration = ListFactory.toDuration(300, TimeUnitKind.MILLISECONDS);
        // Bit 4 in flag drops the callback, so no end listener is attached.
        if ((flag & (1 << 2)) != 0) {
            callback = null;
        }

        if (view.colorAnimator != null) {
            view.colorAnimator.cancel();
        }

        // The animation starts from the current color, so an interrupted animation carries on from
        // where it stopped rather than jumping. The duration is 300 ms.
        ValueAnimator animator = ValueAnimator.ofArgb(view.getOverlayColor(), targetColor);
        AnimatorAwait.apply(animator, duration);

        animator.addUpdateListener(new OverlayColorUpdateListener(2, view));

        if (callback != null) {
            // The callback is attached only when it is still non-null after the flag check.
            animator.addListener(new DispatcherAnimatorListener(3, callback));
        }

        animator.start();
        // Stored after start() so the next call can cancel this animator.
        view.colorAnimator = animator;
    }

    // Smootherstep easing between the start and end values
    public static float interpolateSmoothStep(float startValue, float endValue, float fraction) {
        // The fraction is clamped to 0..1 and eased with 6t^5 - 15t^4 + 10t^3 before being passed
        // to lerp with the two values. For example, t = 0.5 gives (3 - 15) * 0.5 + 10 = 4, times
        // 0.125 = 0.5, and t = 0.25 gives 6.625 * 0.015625 ≈ 0.1035. A fraction of 1.5 is clamped
        // to 1 and gives exactly 1.
        float clamped = DurationMath.clamp(fraction, 0.0f, 1.0f);
        return MathUtils.lerp(endValue, startValue, ((6.0f * clamped - 15.0f) * clamped + 10.0f) * (clamped * clamped * clamped), startValue);
    }
}
