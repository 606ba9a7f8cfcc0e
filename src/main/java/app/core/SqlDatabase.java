package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * An open SQLite database as the migration steps and statements see it: SQL runs through execSql or
 * execute, and statements are compiled from it.
 */
public final class SqlDatabase {
    /** SQLiteDatabase.getThreadSession, looked up once; null where the platform hides it. */
    public static final Lazy getThreadSessionMethod = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable ignored) {
            return null;
        }
    });

    public final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public final void execSql(String sql) {
        db.execSQL(sql);
    }

    public final void execute(String sql) {
        db.execSQL(sql);
    }

    public final SqlStatement compileStatement(String sql) {
        SqlStatement statement = new SqlStatement(0);
        statement.sql = sql;
        statement.executor = db.compileStatement(sql);
        return statement;
    }
}
