/*
 * Immutable holder tying an icon drawable and display label to the package name they belong to.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class IconEntry {
    public final Drawable icon;
    public final CharSequence label;
    public final String packageName;

    public IconEntry(Drawable icon, CharSequence label, String packageName) {
        this.icon = icon;
        this.label = label;
        this.packageName = packageName;
    }
}
