package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * The theme colours that an illustration's Lottie layers are coloured with (WidgetActionHandler2 25-27): a palette of
 * five tones, or of three (a dark icon tone and a light line tone first). Which tones is shown in no file: the theme's
 * accent and neutral tones (a guess).
 */
public final class AnimationPalette {
    private static final int[] FIVE = {R.attr.accent1_0900, R.attr.neutral2_0800, R.attr.neutral2_0050,
            R.attr.neutral2_0000, R.attr.onBackgroundColor};
    private static final int[] THREE = {R.attr.accent1_0900, R.attr.neutral2_0050, R.attr.neutral2_0000};

    private final int[] attrs;

    public AnimationPalette(int size) {
        this.attrs = size == 3 ? THREE : FIVE;
    }

    /** The palette's colour at index, from the context's theme. */
    public ThemeColor resolve(Context context, int index) {
        return new ThemeColor(ThemeColors.resolveColor(context, attrs[index], null, 6));
    }
}
