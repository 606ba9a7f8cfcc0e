package app.core;

import androidx.core.graphics.ColorUtils;

/** Colour helpers under their given name: APEogzVDif6deY2x8 is the colour with its alpha set (0-255), as the ripple states of ThemeUpdateContinuation take it. */
public final class dC7Odh4iooiDKBboH1bdrxIY {
    private dC7Odh4iooiDKBboH1bdrxIY() {
    }

    public static int APEogzVDif6deY2x8(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
