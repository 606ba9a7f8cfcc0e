package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs a block on a Room database's connection, blocking the caller (see {@link DbUtil}); each name
 * is the one some caller uses. Made with a version and a time, it is the category database request that
 * IntroVideoCoroutine encodes (QueryEncoder).
 */
public final class DatabaseQuery {
    /** The database version asked for (0: the newest) and when it is asked, in milliseconds. */
    public final int version;
    public final long timeMillis;

    public DatabaseQuery(int version, long timeMillis) {
        this.version = version;
        this.timeMillis = timeMillis;
    }

    public static <R> R run(Object database, boolean readOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return DbUtil.performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R perform(Object database, boolean readOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return DbUtil.performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R query(Object database, boolean readOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return DbUtil.performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R execute(Object database, boolean readOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return DbUtil.performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R fetch(Object database, boolean readOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return DbUtil.performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R loadRows(Object database, boolean readOnly, boolean inTransaction,
            Function1<? super SQLiteConnection, ? extends R> block) {
        return DbUtil.performBlocking(database, readOnly, inTransaction, block);
    }
}
