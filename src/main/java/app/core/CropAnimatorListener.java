package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import dralalio.launcher.theming.editor.WallpaperCropView;

/**
 * Brackets an animation of the crop view: phase 1 acts at its start (a running fling stops, as
 * before a pinch), phase 0 at its end (the offset settles back within bounds).
 */
public final class CropAnimatorListener extends AnimatorListenerAdapter {
    public final WallpaperCropView target;
    public final int phase;

    public CropAnimatorListener(WallpaperCropView target, int phase) {
        this.target = target;
        this.phase = phase;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (phase == 1) {
            WallpaperCropView.prepareScale(target);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (phase == 0) {
            target.invalidateCrop(true);
        }
    }
}
