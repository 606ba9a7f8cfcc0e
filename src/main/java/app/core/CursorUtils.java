package app.core;

import android.database.Cursor;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/** Cursor columns, list copies, index-overflow errors, and durations (Kotlin Duration values). */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The index of a column that must exist in the cursor. */
    public static int columnIndex(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }

    /** The same for a statement's result columns (the widget query, ValueConverter 29). */
    public static int columnIndex(BoundStatement statement, String column) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement.delegate, column);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void throwOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /** A bundle of the entries, each a key (its first) and a value (its second). */
    public static Bundle toBundle(FlagEntry[] entries) {
        kotlin.Pair[] pairs = new kotlin.Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = new kotlin.Pair(entries[i].first, entries[i].second);
        }
        return BundleKt.bundleOf(pairs);
    }

    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }

    /** A read-only copy of the items. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List toImmutableList(Collection items) {
        return Collections.unmodifiableList(new ArrayList(items));
    }

    /** A list built with newList, handed on as it is once filled (as Kotlin's buildList hands on its builder). */
    public static EngineList toImmutableList(EngineList items) {
        return items;
    }

    private static DurationUnit unitOf(TimeUnitKind unit) {
        return DurationUnit.valueOf(unit.name());
    }

    /** A Kotlin Duration (its packed long) of value units. */
    public static long duration(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }

    public static long duration(long value, TimeUnitKind unit) {
        return duration(value, unitOf(unit));
    }

    public static long durationOf(long value, TimeUnitKind unit) {
        return duration(value, unitOf(unit));
    }

    /** value units in milliseconds. */
    public static long toMillis(long value, TimeUnitKind unit) {
        return java.util.concurrent.TimeUnit.valueOf(unit.name()).toMillis(value);
    }

    /** A new, empty list to fill before toImmutableList copies it. */
    public static EngineList newList() {
        return new EngineList();
    }

    /** Gives a preview's label the style of the home screen's labels (its typeface). */
    public static void bindStyle(android.widget.TextView view, FontStyle style) {
        view.setTypeface(style.typeface);
    }
}
