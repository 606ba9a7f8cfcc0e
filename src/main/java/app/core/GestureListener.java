/*
 * Implements one gesture listener whose behaviour is chosen by an integer kind fixed at
 * construction, casting the target to the matching type inside each callback. On the home
 * activity, an upward fling is offered to the current screen's fab-scroll handling. On the clock
 * view, down, single tap and long press become click and long-click handling. On the wallpaper
 * crop view, double taps animate a zoom, scrolls shift the crop offset, and flings prime per-axis
 * OverScrollers driven by a posted runnable.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import dralalio.launcher.ataglance.clock.MinimalistTextClockView;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.HomeActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Routes gesture callbacks to the home activity (kind 0), the clock view (kind 1)
 * or the wallpaper crop view (kind 2).
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Selects the behaviour in every callback; the target must have the type that this kind
     * expects, or the casts fail.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public GestureListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                WallpaperCropView target = (WallpaperCropView) this.target;
                // The zoom starts once, when the second tap is released,
                // and never while a pinch is in progress.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && !target.scaleDetector.isInProgress()) {
                    // Toggle between the normal scale and a 3x zoom
                    float[] values = new float[2];
                    float currentScale = target.scale;
                    values[0] = currentScale;
                    // A scale of exactly 1 zooms to 3, and any other scale returns to 1, so a view
                    // at 2.5 animates from 2.5 back to 1 over 300 ms.
                    values[1] = currentScale == 1.0f ? 3.0f : 1.0f;
                    ValueAnimator ofFloat = ValueAnimator.ofFloat(values);
                    ofFloat.setDuration(300L);
                    ofFloat.setInterpolator(Interpolators.interpolator);
                    // The update listener gets code 10 and the two lifecycle listeners get codes 1
                    // and 0, all bound to the crop view.
                    ofFloat.addUpdateListener(new CropAnimatorUpdate(10, target));
                    ofFloat.addListener(new CropAnimatorListener(target, 1));
                    ofFloat.addListener(new CropAnimatorListener(target, 0));
                    ofFloat.start();
                    return true;
                }
                return false;
            default:
                return super.onDoubleTapEvent(motionEvent);
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 1:
                MinimalistTextClockView clockView = (MinimalistTextClockView) callback;
                // The clock claims the down only when it is both enabled and clickable; otherwise
                // the down is reported as not handled.
                return clockView.isEnabled() && clockView.isClickable();
            case 2:
                return ((WallpaperCropView) callback).isEnabled();
        }
        return super.onDown(motionEvent);
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) callback;
                // Only an upward fling that is steeper than it is wide counts
                if (!homeActivity.isDestroyed() && -velocityY > Math.abs(velocityX)) {
                    SearchScreen activityTracker = homeActivity.getActivityTracker();
                    FloatingActionButton floatingActionButton = homeActivity.largeFab;
                    if (floatingActionButton == null) {
                        floatingActionButton = null;
                    }
                    BaseDestination baseDestination = activityTracker.currentScreen;
                    if (baseDestination == null) {
                        baseDestination = null;
                    }
                    // The fling is consumed only when the current screen's handler reports it
                    // handled; otherwise false is returned.
                    if (baseDestination.onFabScroll(floatingActionButton, velocityY)) {
                        return true;
                    }
                }
                return false;
            case 2:
                FlingRunnable flingRunnable = ((WallpaperCropView) callback).flinger;
                // Velocities are negated because the offset moves opposite to the finger, matching
                // onScroll, which adds GestureDetector's distances (previous minus current
                // position).
                int flingX = -(int) velocityX;
                flingRunnable.flinging = true;
                ScrollerAxis scrollerAxis = flingRunnable.horizontal;
                WallpaperCropView wallpaperCropView = flingRunnable.view;
                PointF offset = wallpaperCropView.offset;
                float startX = offset.x;
                RectF bounds = wallpaperCropView.bounds;
                float minX = bounds.left;
                float maxX = bounds.right;
                OverScroller overScroller = scrollerAxis.scroller;
                // Each axis is flung as the x dimension of its own OverScroller. It starts from
                // the truncated offset, is bounded by the crop bounds, and leaves y at zero.
                overScroller.fling((int) startX, 0, flingX, 0, (int) minX, (int) maxX, 0, 0, Integer.MAX_VALUE, 0);
                // The axis records the velocity next to its scroller, along with the unrounded
                // float bounds.
                scrollerAxis.lastVelocity = flingX;
                scrollerAxis.min = minX;
                scrollerAxis.max = maxX;
                ScrollerAxis verticalAxis = flingRunnable.vertical;
                float startY = offset.y;
                float minY = bounds.top;
                float maxY = bounds.bottom;
                OverScroller verticalScroller = verticalAxis.scroller;
                int flingY = -(int) velocityY;
                verticalScroller.fling((int) startY, 0, flingY, 0, (int) minY, (int) maxY, 0, 0, Integer.MAX_VALUE, 0);
                verticalAxis.lastVelocity = flingY;
                verticalAxis.min = minY;
                verticalAxis.max = maxY;
                ((View) wallpaperCropView).postOnAnimation(flingRunnable);
                return true;
        }
        return super.onFling(motionEvent, motionEvent2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                ((MinimalistTextClockView) this.target).performLongClick(motionEvent.getX(), motionEvent.getY());
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 2:
                WallpaperCropView target = (WallpaperCropView) callback;
                // prepareScroll runs before the offset changes; the offset then moves by the
                // scroll distance, and the crop is invalidated with true.
                WallpaperCropView.prepareScroll(target);
                target.offset.offset(distanceX, distanceY);
                target.invalidateCrop(true);
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 1:
                MinimalistTextClockView target = (MinimalistTextClockView) this.target;
                // With neither clock listener set, the tap falls back to the view's normal click
                // handling.
                if (target.onOutsideClockClickListener == null && target.onClockClickListener == null) {
                    return target.performClick();
                }
                // Taps inside highlightRect go to the clock listener and all other taps go to the
                // outside listener. Either branch returns true even when its listener is null, so
                // the tap is consumed.
                if (target.highlightRect.contains(motionEvent.getX(), motionEvent.getY())) {
                    View.OnClickListener onClockClickListener = target.onClockClickListener;
                    if (onClockClickListener != null) {
                        onClockClickListener.onClick(target);
                    }
                    return true;
                }
                View.OnClickListener onOutsideClockClickListener = target.onOutsideClockClickListener;
                if (onOutsideClockClickListener != null) {
                    onOutsideClockClickListener.onClick(target);
                }
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
