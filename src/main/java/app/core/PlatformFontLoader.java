package app.core;

import android.content.Context;

/** Loads fonts from the platform; DialogAction's font loading reads its context. */
public final class PlatformFontLoader {
    public final Context context;

    public PlatformFontLoader(Context context) {
        this.context = context;
    }
}
