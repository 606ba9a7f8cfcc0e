package app.core;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

/** Starts activities without letting a missing target crash the caller. */
public final class ActivityStarter {
    private ActivityStarter() {
    }

    /** Opens the themes screen from view (see ThemesCompanion.open). */
    public static void start(ThemesCompanion companion, View view, int tab, int defaults) {
        ThemesCompanion.open(companion, view, tab, defaults);
    }

    /** The options as a bundle, or null for none. */
    public static Bundle toBundle(ActivityOptions options) {
        return options == null ? null : options.toBundle();
    }

    /**
     * Starts the intent, scaling up from the view when one is given. When no activity can handle it, a short toast
     * says so instead.
     */
    public static void startActivitySafely(Intent intent, Context context, View view) {
        Bundle options = null;
        if (view != null) {
            options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent, options);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
        }
    }
}
