package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows that one app sync writes (ActionLambda 4), in the order it adds them: the App rows, the Shortcut
 * rows, the stored items' rows and the default items, which defaults makes by their ids.
 */
public final class SyncBatch {
    public final ItemFactory defaults;
    public final List<AppRecord> apps = new ArrayList<>();
    public final List<ShortcutEntity> shortcuts = new ArrayList<>();
    public final List<ItemEntity> items = new ArrayList<>();
    public final List<ItemNode> defaultItems = new ArrayList<>();

    public SyncBatch(ItemFactory defaults) {
        this.defaults = defaults;
    }

    public void addApp(AppRecord app) {
        apps.add(app);
    }

    public void addShortcut(ShortcutEntity shortcut) {
        shortcuts.add(shortcut);
    }

    public void addItem(ItemEntity item) {
        items.add(item);
    }

    public void addDefault(ItemNode item) {
        defaultItems.add(item);
    }
}
