package app.core;

/** A connection that the app's database driver opens: an androidx.sqlite SQLiteConnection. */
public interface DatabaseConnection extends androidx.sqlite.SQLiteConnection {
}
