package app.core;

import android.content.res.Configuration;

/** The screen's configuration values. */
public class ScreenConfig {
    /** The smallest width of the screen in dp, whatever the orientation. */
    public static int smallestWidthDp(Configuration configuration) {
        return configuration.smallestScreenWidthDp;
    }
}
