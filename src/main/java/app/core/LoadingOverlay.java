package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;

/**
 * A loading animation over the whole content of the activity that a context stands for, which takes
 * the touches meant for the screen below while it is up (ScreenTracker.runSafely shows it while a
 * screen's configuration loads).
 */
public final class LoadingOverlay {
    public final View rootView;
    public final ViewGroup container;

    public LoadingOverlay(View rootView, ViewGroup container) {
        this.rootView = rootView;
        this.container = container;
    }

    public static LoadingOverlay show(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        View root = LayoutInflater.from(context).inflate(R.layout.loading_overlay, content, false);
        content.addView(root);
        ((LoadingAnimationView) root.findViewById(R.id.loading_animation_view)).fadeIn();
        return new LoadingOverlay(root, content);
    }

    public static void hide(Context context, LoadingOverlay overlay) {
        overlay.container.removeView(overlay.rootView);
    }
}
