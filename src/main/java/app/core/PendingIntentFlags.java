package app.core;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Flags for {@link PendingIntent} that can be used on any Android API levels.
 */
public abstract class PendingIntentFlags {
	/**
	 * {@link PendingIntent#FLAG_MUTABLE} on API level 31 and above, 0 below.
	 */
	public static final int mutableFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
}
