package app.core;

import java.util.List;

/** Told of each update of a loaded item's lists while the screens change. */
public interface NavigationListener {
    void onTransitionUpdate(LoadedItem loadedItem, List items, List colorEntries, List outEntries, List focusEntries,
                            boolean isIntermediate, boolean isExport);
}
