package app.core;

/** A selection made on a list item, which a selection job applies in the item's scope (ClickActionHandler2 1). */
public interface ItemSelection {
}
