package app.core;

import android.view.ScaleGestureDetector;

import dralalio.launcher.theming.editor.WallpaperCropView;

public final class WallpaperScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final WallpaperCropView cropView;

    public WallpaperScaleListener(WallpaperCropView wallpaperCropView) {
        this.cropView = wallpaperCropView;
    }

    @Override 
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Each scale event multiplies the crop view's current scale by the detector's incremental
        // factor.
        WallpaperCropView wallpaperCropView = this.cropView;
        WallpaperCropView.prepareScale(wallpaperCropView);
        // For example, a scale of 2.0 with a factor of 1.1 becomes 2.2. prepareScale always runs
        // first.
        WallpaperCropView.applyScale(wallpaperCropView, wallpaperCropView.scale * scaleGestureDetector.getScaleFactor(), true);
        // Returning true marks the event handled, so the detector restarts its factor from here
        // instead of accumulating it.
        return true;
    }
}
