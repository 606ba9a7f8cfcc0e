package app.core;

import android.animation.ValueAnimator;

import dralalio.launcher.theming.editor.WallpaperCropView;

/** Drives an animation of the crop view's zoom (kind 10): each frame's value becomes its scale. */
public final class CropAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final WallpaperCropView target;

    public CropAnimatorUpdate(int kind, WallpaperCropView target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WallpaperCropView.applyScale(target, (Float) animation.getAnimatedValue(), true);
    }
}
