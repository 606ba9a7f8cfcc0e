package app.core;

/** A database's open helper as the app's driver (ObjectHolder.openDatabase) names it: AndroidX's SupportSQLiteOpenHelper. */
public interface DatabaseOpenHelper extends androidx.sqlite.db.SupportSQLiteOpenHelper {
}
