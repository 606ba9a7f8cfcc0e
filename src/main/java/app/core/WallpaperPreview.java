package app.core;

import android.content.Context;

/** The wallpaper preview that SuspendTask 12 loads an image for, in its context. */
public final class WallpaperPreview {
    public final Context context;

    public WallpaperPreview(Context context) {
        this.context = context;
    }
}
