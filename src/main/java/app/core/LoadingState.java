/*
 * Keeps state for ThemeEditorFragment's suspended wallpaper call. It holds a cached bitmap, the
 * animation view and the owner. On resume it stores the value it receives and calls setWallpaper
 * again, passing itself as the continuation.
 */
package app.core;

import android.graphics.Bitmap;

import dralalio.launcher.ui.LoadingAnimationView;

public final class LoadingState extends ResolvableSource {
    public Bitmap cachedBitmap;
    public LoadingAnimationView animationView;
    public final ThemeEditorFragment owner;
    public Object result;
    public int flags;

    public LoadingState(ThemeEditorFragment themeEditorFragment, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.owner = themeEditorFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit (-2147483648) of flags and leaves the other bits as they are.
        this.flags |= -2147483648;
        // Re-entry passes null for the first two arguments, so it depends on state held here.
        return ThemeEditorFragment.access$setWallpaper(this.owner, null, null, this);
    }
}
