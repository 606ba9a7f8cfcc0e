package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/** A view with a background and a foreground drawable that fade together (AnimationUpdateListener 1). */
public class AlphaHolder {
    public Drawable background;
    public Drawable foreground;
    public View view;
}
