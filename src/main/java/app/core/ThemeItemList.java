package app.core;

import java.util.List;

/** The themes that the themes list's pages show, in page order. */
public final class ThemeItemList {
    public final List<ThemeItem> items;
    public final int size;

    public ThemeItemList(List<ThemeItem> items) {
        this.items = items;
        this.size = items.size();
    }

    public ThemeItem get(int position) {
        return items.get(position);
    }
}
