package app.core;

import android.graphics.drawable.Drawable;

/**
 * One row of a settings screen, found by its key: its title, summary and icon (each as text or a
 * resource; -1 leaves a resource unset), whether it is enabled and stored, and the listener of a
 * click on it, which the screens set under three names.
 */
public class MenuItemHolder {
    public final String key;
    public CharSequence title;
    public int titleRes = -1;
    public CharSequence summary;
    public int summaryRes = -1;
    public Drawable iconDrawable;
    public int iconRes = -1;
    public boolean enabled = true;
    public boolean persistent = true;
    public LinkClickListener onClick;
    public LinkClickListener clickListener;
    public LinkClickListener onClickListener;

    public MenuItemHolder(String key) {
        this.key = key;
    }
}
