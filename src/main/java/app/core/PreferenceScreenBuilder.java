package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the rows of a settings screen in the order they are added. The root builder takes the
 * settings activity; a sub-screen's builder takes its parent's builder (and context) and its key.
 */
public final class PreferenceScreenBuilder {
    public final Context context;
    public final String key;
    final List<MenuItemHolder> preferences = new ArrayList<>();
    public int titleRes = -1;
    public int summaryRes = -1;
    public int iconRes = -1;
    public boolean collapsible;
    public boolean divider;
    public boolean highlight;
    public boolean checked;

    public PreferenceScreenBuilder(Context context) {
        this.context = context;
        this.key = "root";
    }

    public PreferenceScreenBuilder(PreferenceScreenBuilder parent, String key) {
        this.context = parent.context;
        this.key = key;
    }

    public void add(MenuItemHolder preference) {
        preferences.add(preference);
    }

    public void addPreference(MenuItemHolder preference) {
        add(preference);
    }

    public void addScreen(PreferenceScreen screen) {
        add(screen);
    }

    public PreferenceScreen build() {
        return new PreferenceScreen(this);
    }
}
