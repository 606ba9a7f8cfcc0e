package app.core;

/** Chains the rows of a settings screen. */
public final class PreferenceBuilders {
    private PreferenceBuilders() {
    }

    /** Adds previous to the screen and returns the next row, under key. */
    public static MenuItemHolder addAndNext(PreferenceScreenBuilder builder, MenuItemHolder previous, String key) {
        builder.add(previous);
        return new MenuItemHolder(key);
    }
}
