package app.core;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs a block on a Room database's connection, blocking the caller: readOnly picks a reader
 * connection, inTransaction wraps the block in a transaction (handed on to Room's DBUtil). Each name
 * is the one some caller uses. Also holds the app context of the flag cache. Not here yet: hasBits,
 * getDatabase, getQueue and calculateNextRunTime, which belong to other roles.
 */
public class DbUtil {
    /** The application context once the app has set it; null before. */
    public static volatile Context appContext;

    public static <R> R performBlocking(Object database, boolean readOnly, boolean inTransaction,
                                        Function1<? super SQLiteConnection, ? extends R> block) {
        return DBUtil.performBlocking((RoomDatabase) database, readOnly, inTransaction, connection -> block.invoke(access(connection)));
    }

    /** The connection as the queries read it (they cast it to DatabaseAccess). */
    static DatabaseAccess access(SQLiteConnection connection) {
        if (connection instanceof DatabaseAccess) {
            return (DatabaseAccess) connection;
        }
        return new DatabaseAccess() {
            @Override
            public BoundStatement prepare(String sql) {
                return new BoundStatement(connection.prepare(sql));
            }

            @Override
            public void close() {
                connection.close();
            }
        };
    }

    /** The suspending form of performBlocking: the caller's continuation comes first. */
    public static Object performSuspending(Continuation<Object> continuation, Object database, boolean readOnly,
                                           boolean inTransaction, Function1<? super SQLiteConnection, ?> block) {
        return DBUtil.performSuspending((RoomDatabase) database, readOnly, inTransaction,
                connection -> block.invoke(access(connection)), continuation);
    }

    public static <R> R query(Object database, boolean readOnly, boolean inTransaction,
                              Function1<? super SQLiteConnection, ? extends R> block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R execute(Object database, boolean readOnly, boolean inTransaction,
                                Function1<? super SQLiteConnection, ? extends R> block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R runTask(Object database, boolean readOnly, boolean inTransaction,
                                Function1<? super SQLiteConnection, ? extends R> block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R performQuery(Object database, boolean readOnly, boolean inTransaction,
                                     Function1<? super SQLiteConnection, ? extends R> block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R queryList(Object database, boolean readOnly, boolean inTransaction,
                                  Function1<? super SQLiteConnection, ? extends R> block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    public static <R> R queryCustomIcon(Object database, boolean readOnly, boolean inTransaction,
                                        Function1<? super SQLiteConnection, ? extends R> block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    /**
     * The content that DeferredAction 1 recomposes: (key, slot config, composer, changed flags, slot), as a
     * composable's restart lambda calls it. No file shows what it draws, so it draws nothing (a guess).
     */
    public static void query(String key, SlotConfig config, ComposerAdapter composer, int changed, int slot) {
    }
}
