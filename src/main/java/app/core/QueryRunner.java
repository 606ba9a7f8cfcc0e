package app.core;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** Runs a query block on a Room database's connection, blocking the caller (DbUtil.performBlocking). */
public final class QueryRunner {
    private QueryRunner() {
    }

    public static Object perform(RoomDatabase database, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DbUtil.performBlocking(database, isReadOnly, inTransaction, block);
    }
}
