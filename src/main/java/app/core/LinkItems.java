package app.core;

/** Chains the link rows of a settings screen, as PreferenceBuilders.addAndNext chains plain rows. */
public final class LinkItems {
    private LinkItems() {
    }

    /** Adds previous to the screen and returns the next row, a link row under key. */
    public static LinkItem addAndCreate(PreferenceScreenBuilder builder, MenuItemHolder previous, String key) {
        builder.add(previous);
        return new LinkItem(key);
    }
}
