package core;

import dralalio.launcher.R;

/**
 * Attribute sets read by the app's own views, sorted by id as obtainStyledAttributes needs.
 */
public final class StyleableIds {
    /** Index 0: android:elevation; index 1: backgroundColor, the fill of the view's shape. */
    public static final int[] BackgroundRoundedTopView = {android.R.attr.elevation, R.attr.backgroundColor};

    private StyleableIds() {
    }
}
