package app.core;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** Runs a block on a connection of the database, blocking the calling thread until it is done. */
public final class y5UJIqtu7H {
    private y5UJIqtu7H() {
    }

    public static Object IPvl1Hg1QP(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DbUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
