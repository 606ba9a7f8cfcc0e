package app.core;

import java.util.List;

/** The studio update's changelog item: a list of StudioThemeItem. */
public final class StudioUpdateEntry implements ChangelogItem {
    public final List items;

    public StudioUpdateEntry(List items) {
        this.items = items;
    }
}
