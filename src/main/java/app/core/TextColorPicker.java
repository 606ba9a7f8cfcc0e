package app.core;

import androidx.core.graphics.ColorUtils;

/** Picks the colour of text drawn on a background colour: black on a light one, white on a dark one. */
public final class TextColorPicker {
    public final int backgroundColor;

    public TextColorPicker(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int pick() {
        return ColorUtils.calculateLuminance(backgroundColor) > 0.5 ? 0xFF000000 : 0xFFFFFFFF;
    }
}
