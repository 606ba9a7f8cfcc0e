package app.core;

import android.view.View;

/** A view whose visibility follows a screen's animations. */
public final class VisibilityTarget {
    public final View view;

    public VisibilityTarget(View view) {
        this.view = view;
    }
}
