package app.core;

import android.view.View;

/** What a click in a settings list lands on: the row's view. */
public class ClickTarget {
    public final View view;

    public ClickTarget(View view) {
        this.view = view;
    }
}
