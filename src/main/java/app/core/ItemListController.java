package app.core;

import java.util.List;

/** Controls a list of items; updateItem puts one item's new state into the list (ShortcutTask kind 0). */
public abstract class ItemListController {
    public abstract void updateItem(BaseItem item, List previous, List current);
}
