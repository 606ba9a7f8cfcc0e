package app.core;

import android.content.Context;

/** The context whose dashed squircle inner icon is drawn, tinted with its on-wallpaper colour. */
public final class DrawableHolder {
    public final Context kind;

    public DrawableHolder(Context kind) {
        this.kind = kind;
    }
}
