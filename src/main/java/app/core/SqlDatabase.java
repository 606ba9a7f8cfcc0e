package app.core;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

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
    /** The same database as Room hands it to a migration step (its support form), or null. */
    public final SupportSQLiteDatabase support;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
        this.support = null;
    }

    public SqlDatabase(SupportSQLiteDatabase support) {
        this.db = null;
        this.support = support;
    }

    public final void execSql(String sql) {
        if (support != null) {
            support.execSQL(sql);
        } else {
            db.execSQL(sql);
        }
    }

    public final void execute(String sql) {
        execSql(sql);
    }

    public final SqlStatement compileStatement(String sql) {
        SqlStatement statement = new SqlStatement(0);
        statement.sql = sql;
        if (support != null) {
            statement.supportExecutor = support.compileStatement(sql);
        } else {
            statement.executor = db.compileStatement(sql);
        }
        return statement;
    }
}
