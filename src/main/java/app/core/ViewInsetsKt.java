package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Installs a view's window insets listener (the three names its callers use) and asks for the insets again. */
public final class ViewInsetsKt {
    private ViewInsetsKt() {
    }

    public static void setInsetsListener(View view, InsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener::onApplyInsets);
        ViewCompat.requestApplyInsets(view);
    }

    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        setInsetsListener(view, listener);
    }

    public static void applyInsets(View view, InsetsListener listener) {
        setInsetsListener(view, listener);
    }
}
