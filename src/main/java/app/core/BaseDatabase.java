package app.core;

import androidx.room.RoomDatabase;

/**
 * The base of the app's Room database: whether it is open and ready, and whether back may dismiss its
 * screen.
 */
public abstract class BaseDatabase extends RoomDatabase {

    public abstract boolean isReady();

    public abstract boolean allowsBackDismiss();
}
