package app.core;

import android.os.Build;

/** Platform levels that the notification log reads. */
public final class BuildConstants {
    /** A ranking's user sentiment (Ranking.getUserSentiment) exists from Android 10. */
    public static final boolean sentimentEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    private BuildConstants() {
    }
}
