package app.core;

import androidx.room.RoomDatabase;

/**
 * The Shortcut table's queries; its callers run them as blocks on {@link #db} (ActionDispatcher5
 * 7: every stored shortcut).
 */
public class ShortcutDao {
    public final RoomDatabase db;

    public ShortcutDao(RoomDatabase db) {
        this.db = db;
    }
}
