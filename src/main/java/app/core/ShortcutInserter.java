package app.core;

/** Stores a Shortcut row (DialogActionHandler 17/18 hand it the rows they make); the row's id comes back. */
public interface ShortcutInserter {
    long insert(ShortcutEntity entity);
}
