package app.core;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Runs a block on one of the database's connections and returns its result, as DbUtil.runTask. */
public final class DbRunner {

    private DbRunner() {
    }

    public static <R> R run(Object database, boolean readOnly, boolean inTransaction,
                            Function1<? super SQLiteConnection, ? extends R> block) {
        return DbUtil.runTask(database, readOnly, inTransaction, block);
    }
}
