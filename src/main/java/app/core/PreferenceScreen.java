package app.core;

import android.content.Context;

import java.util.List;

/**
 * A built settings screen: its rows in order and how it shows. It is itself a row of the screen
 * it was built under, which opens it.
 */
public final class PreferenceScreen extends MenuItemHolder {
    public final Context context;
    public final List<MenuItemHolder> preferences;
    public final boolean collapsible;
    public final boolean divider;
    public final boolean highlight;
    public final boolean checked;

    PreferenceScreen(PreferenceScreenBuilder builder) {
        super(builder.key);
        this.context = builder.context;
        this.preferences = List.copyOf(builder.preferences);
        this.titleRes = builder.titleRes;
        this.summaryRes = builder.summaryRes;
        this.iconRes = builder.iconRes;
        this.collapsible = builder.collapsible;
        this.divider = builder.divider;
        this.highlight = builder.highlight;
        this.checked = builder.checked;
    }
}
