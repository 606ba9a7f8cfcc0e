package app.core;

import android.content.Context;
import android.view.ContextThemeWrapper;

// Also the debug event overlay's theme (DebugEventOverlayThemeStore), which the theme host resolves for it.
public final class ThemedContext extends ContextThemeWrapper implements DebugEventOverlayThemeStore {
    /**
     * The theme resource applies on top of the wrapped context's theme.
     */
    public ThemedContext(Context context, int theme) {
        super(context, theme);
    }
}
