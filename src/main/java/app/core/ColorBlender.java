package app.core;

import androidx.core.graphics.ColorUtils;

/** Blending two colours (androidx ColorUtils.blendARGB): ratio 0 gives from, 1 gives to. */
public final class ColorBlender {
    private ColorBlender() {
    }

    public static int blend(float ratio, int from, int to) {
        return ColorUtils.blendARGB(from, to, ratio);
    }
}
