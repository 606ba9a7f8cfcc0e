/*
 * Holds the icon size list, chosen once at class load according to the running platform level.
 */
package app.core;

import android.os.Build;

public abstract class IconSizes {
    public static final IconSizeList SIZES;

    // Newer platform versions get the extended list.
    static {
        // The threshold is S_V2 itself, so that level already takes the extended branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
            SIZES = IconSizeList.of(4, 12, 252, 6396, 4);
        } else {
            SIZES = IconSizeList.ofExtended(12, 252, 6396, 4, 3145980, 82172, new Integer[]{737532, 9126140, 33904892, 202070268, 744444, 67108860, 743676, 3152124, 88316, 81980, 205215996, 3890172});
        }
    }
}
