package dralalio.launcher.theming.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.core.FlingRunnable;
import app.core.GestureListener;
import app.core.WallpaperScaleListener;

/**
 * The theme editor's wallpaper: the picked bitmap covering the crop rectangle, which the user
 * zooms (scale, 1 = just covering it) and pans (offset, the scroll position of the scaled bitmap
 * under the crop rectangle, held within bounds). viewMatrix maps the bitmap onto the view, so its
 * inverse maps cropRect back to the part of the bitmap that becomes the wallpaper. Outside the
 * crop rectangle the rest of the bitmap is shown dimmed as a backdrop.
 */
public final class WallpaperCropView extends View {
    public float scale = 1.0f;
    public final PointF offset = new PointF();
    public final RectF bounds = new RectF();
    public final RectF cropRect = new RectF();
    public final Matrix viewMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    public final FlingRunnable flinger;

    private Bitmap wallpaperBitmap;
    private boolean interactive = true;
    private boolean shouldDrawBackdrop = true;
    private float backdropOverlayAlpha;
    private float cornerRadius;
    private int wallpaperBaseColor = Color.BLACK;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Path cropPath = new Path();
    private final GestureDetector scrollDetector;

    public WallpaperCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new WallpaperScaleListener(this));
        flinger = new FlingRunnable(this);
        scrollDetector = new GestureDetector(context, new GestureListener(this, 2));
    }

    public Bitmap getWallpaperBitmap() {
        return wallpaperBitmap;
    }

    /** Shows bitmap at scale 1, centred under the crop rectangle. */
    public void setBitmap(Bitmap bitmap) {
        flinger.stop();
        wallpaperBitmap = bitmap;
        scale = 1.0f;
        updateBounds();
        offset.set(bounds.centerX(), bounds.centerY());
        invalidateCrop(true);
    }

    public void setWallpaperBaseColor(int color) {
        wallpaperBaseColor = color;
        invalidate();
    }

    public void setShouldDrawBackdrop(boolean draw) {
        shouldDrawBackdrop = draw;
        invalidate();
    }

    public void setBackdropOverlayAlpha(float alpha) {
        backdropOverlayAlpha = alpha;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidateCrop(false);
    }

    /** Whether touches pan and zoom the bitmap. */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        if (!interactive) {
            flinger.stop();
        }
    }

    /** Called before a pinch changes the scale: a running fling stops. */
    public static void prepareScale(WallpaperCropView view) {
        view.flinger.stop();
    }

    /** Called before a drag moves the offset: a running fling stops. */
    public static void prepareScroll(WallpaperCropView view) {
        view.flinger.stop();
    }

    /**
     * Sets the scale (at least 1, where the bitmap just covers the crop rectangle), keeping the
     * point under the crop rectangle's centre in place; keepInBounds as for invalidateCrop.
     */
    public static void applyScale(WallpaperCropView view, float scale, boolean keepInBounds) {
        float oldTotal = view.totalScale();
        float next = Math.max(scale, 1.0f);
        float halfWidth = view.cropRect.width() / 2;
        float halfHeight = view.cropRect.height() / 2;
        float centerX = (view.offset.x + halfWidth) / oldTotal;
        float centerY = (view.offset.y + halfHeight) / oldTotal;
        view.scale = next;
        float newTotal = view.totalScale();
        view.updateBounds();
        view.offset.set(centerX * newTotal - halfWidth, centerY * newTotal - halfHeight);
        view.invalidateCrop(keepInBounds);
    }

    /**
     * Rebuilds viewMatrix from scale and offset and redraws; keepInBounds first moves the offset
     * back into bounds, so that the bitmap covers the crop rectangle.
     */
    public void invalidateCrop(boolean keepInBounds) {
        if (keepInBounds) {
            offset.x = Math.min(Math.max(offset.x, bounds.left), bounds.right);
            offset.y = Math.min(Math.max(offset.y, bounds.top), bounds.bottom);
        }
        float total = totalScale();
        viewMatrix.setScale(total, total);
        viewMatrix.postTranslate(cropRect.left - offset.x, cropRect.top - offset.y);
        cropPath.reset();
        cropPath.addRoundRect(cropRect, cornerRadius, cornerRadius, Path.Direction.CW);
        invalidate();
    }

    /** The bitmap's scale on screen: the scale that just covers the crop rectangle, times scale. */
    private float totalScale() {
        Bitmap bitmap = wallpaperBitmap;
        if (bitmap == null || cropRect.isEmpty()) {
            return scale;
        }
        return Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight()) * scale;
    }

    private void updateBounds() {
        Bitmap bitmap = wallpaperBitmap;
        float total = totalScale();
        float width = bitmap == null ? 0 : Math.max(bitmap.getWidth() * total - cropRect.width(), 0);
        float height = bitmap == null ? 0 : Math.max(bitmap.getHeight() * total - cropRect.height(), 0);
        bounds.set(0, 0, width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        cropRect.set(0, 0, width, height);
        updateBounds();
        invalidateCrop(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive || !isEnabled() || wallpaperBitmap == null) {
            return false;
        }
        OnInteractionStateChangedListener listener = interactionListener;
        if (listener != null) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                listener.onInteractionStateChanged(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onInteractionStateChanged(false);
            }
        }
        scaleDetector.onTouchEvent(event);
        scrollDetector.onTouchEvent(event);
        return true;
    }

    /** Hears when the user starts (true) and stops (false) moving the wallpaper. */
    public interface OnInteractionStateChangedListener {
        void onInteractionStateChanged(boolean interacting);
    }

    private OnInteractionStateChangedListener interactionListener;

    public void setOnInteractionStateChangedListener(OnInteractionStateChangedListener listener) {
        interactionListener = listener;
    }

    /** Puts the crop rectangle at target (in this view's coordinates), keeping the bitmap over it. */
    public void setCropTarget(RectF target) {
        cropRect.set(target);
        updateBounds();
        invalidateCrop(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(wallpaperBaseColor);
        Bitmap bitmap = wallpaperBitmap;
        if (bitmap == null) {
            return;
        }
        if (shouldDrawBackdrop) {
            canvas.drawBitmap(bitmap, viewMatrix, bitmapPaint);
            overlayPaint.setColor(Color.argb(Math.round(backdropOverlayAlpha * 255), 0, 0, 0));
            canvas.drawPaint(overlayPaint);
        }
        int save = canvas.save();
        canvas.clipPath(cropPath);
        canvas.drawBitmap(bitmap, viewMatrix, bitmapPaint);
        canvas.restoreToCount(save);
    }
}
