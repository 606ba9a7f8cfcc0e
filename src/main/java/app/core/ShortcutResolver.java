package app.core;

/** The database's store of shortcut rows, through which shortcuts are saved and resolved. */
public abstract class ShortcutResolver {
}
