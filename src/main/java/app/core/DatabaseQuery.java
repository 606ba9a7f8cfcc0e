package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs a block on a Room database's connection, blocking the caller (see {@link DbUtil}); each name
 * is the one some caller uses. Not here yet: the request value (attempt, time) that
 * IntroVideoCoroutine encodes under this name.
 */
public final class DatabaseQuery {
    private DatabaseQuery() {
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
