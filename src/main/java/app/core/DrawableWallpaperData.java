/*
 * Wallpaper data that wraps a single Drawable. Equality, hash and string form all depend only on
 * that drawable. A LazyValue is set up at construction, and reading runs a suspend lambda in
 * background execution mode, passing the caller's continuation through to runWithContext.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableWallpaperData implements WallpaperData {
    public final Drawable drawable;
    public final LazyValue<Object> drawableFlow;

    public DrawableWallpaperData(Drawable drawable) {
        this.drawable = drawable;
        TaskDispatcher2 initializer = new TaskDispatcher2(21, this);
        drawableFlow = new LazyValue<>(initializer);
    }

    @Override
    public final Object read(Resumable cont) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        return CoroutineBuilders.runWithContext(ExecutionMode.BACKGROUND,
                new SharedSuspendLambda(this, null, 20), cont);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawableWallpaperData)) {
            return false;
        }
        DrawableWallpaperData otherData = (DrawableWallpaperData) other;
        if (!Equality.areEqual(drawable, otherData.drawable)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses only the drawable, matching equals, so two wrappers of the same Drawable
        // compare equal and hash alike.
        return drawable.hashCode();
    }

    @Override
    public final String toString() {
        return "DrawableWallpaperData(drawable=" + drawable + ")";
    }

}
