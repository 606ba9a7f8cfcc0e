package app.core;

import dralalio.launcher.theming.editor.WallpaperCropView;

/**
 * Moves the crop view's offset along a fling, one frame a run, until both axes' scrollers stop
 * or the fling is stopped (flinging cleared).
 */
public final class FlingRunnable implements Runnable {
    public final WallpaperCropView view;
    public final ScrollerAxis horizontal;
    public final ScrollerAxis vertical;
    public boolean flinging;

    public FlingRunnable(WallpaperCropView view) {
        this.view = view;
        this.horizontal = new ScrollerAxis(view.getContext());
        this.vertical = new ScrollerAxis(view.getContext());
    }

    /** Stops the fling where it is. */
    public void stop() {
        flinging = false;
        horizontal.scroller.forceFinished(true);
        vertical.scroller.forceFinished(true);
    }

    @Override
    public void run() {
        if (!flinging) {
            return;
        }
        boolean movingX = horizontal.scroller.computeScrollOffset();
        boolean movingY = vertical.scroller.computeScrollOffset();
        if (movingX) {
            view.offset.x = horizontal.scroller.getCurrX();
        }
        if (movingY) {
            view.offset.y = vertical.scroller.getCurrX();
        }
        view.invalidateCrop(true);
        if (movingX || movingY) {
            view.postOnAnimation(this);
        } else {
            flinging = false;
        }
    }
}
