package app.core;

import androidx.room.RoomDatabase;

/** Room's access to the CustomIcon table (the custom icon upload reads and marks its rows): its database. */
public final class CustomIconDaoImpl {
    public final RoomDatabase db;

    public CustomIconDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
