package app.core;

/** The database of stored icons (IconCache.database; LauncherTaskContinuation 7 reads an icon's bytes from it). */
public final class IconDatabase {
}
