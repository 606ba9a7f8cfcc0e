package app.core;

import android.content.Context;
import android.view.ContextThemeWrapper;

public final class ThemedContext extends ContextThemeWrapper {
    /**
     * The theme resource applies on top of the wrapped context's theme.
     */
    public ThemedContext(Context context, int theme) {
        super(context, theme);
    }
}
