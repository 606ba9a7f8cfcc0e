package app.core;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The window insets controller below API 30 (CurveType picks it by SDK level); AndroidX's
 * WindowInsetsControllerCompat over the window's decor view does the work. helper is the keyboard
 * helper of the view it was made for.
 */
public class InsetsControllerBase {
    public final Window window;
    public final ContentHelper helper;
    public final WindowInsetsControllerCompat controller;

    public InsetsControllerBase(Window window, ContentHelper helper) {
        this.window = window;
        this.helper = helper;
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }
}
