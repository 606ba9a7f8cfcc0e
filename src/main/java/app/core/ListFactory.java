package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.core.os.BundleKt;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List building (Kotlin's listOf and index checks), and, as an instance, one of two things: a curve
 * fitted through keyframes (constraintlayout's CurveFit: spline, linear or constant by type), sampled
 * at a time; or the window insets controller of an activity, which shows and hides the system bars.
 */
public final class ListFactory {

    private final CurveFit curve;

    private final WindowInsetsControllerCompat insetsController;

    private ListFactory(CurveFit curve) {
        this.curve = curve;
        this.insetsController = null;
    }

    /** The insets controller of the window whose content is the given view. */
    public ListFactory(Window window, View view) {
        this.curve = null;
        this.insetsController = new WindowInsetsControllerCompat(window, view);
    }

    /**
     * A duration of count units, in milliseconds: the form in which the app's code keeps durations
     * (delays, animation times, timeouts).
     */
    public static long toDuration(long count, TimeUnitKind unit) {
        switch (unit) {
            case SECONDS:
                return count * 1000L;
            case MINUTES:
                return count * 60_000L;
            case HOURS:
                return count * 3_600_000L;
            default:
                return count;
        }
    }

    /**
     * Where item stands in items, which are kept in the comparator's order (a binary search); without a comparator, its
     * index. Negative when it is not there (MediaHsiItem.refresh, over the home's widgets).
     */
    public static int indexOfItem(java.util.List items, Object item, java.util.Comparator comparator) {
        return comparator == null ? items.indexOf(item) : java.util.Collections.binarySearch(items, item, comparator);
    }

    /** The same duration, under the name ActivityBase builds its wallpaper wait with. */
    public static long create(long count, TimeUnitKind unit) {
        return toDuration(count, unit);
    }

    public static long duration(long count, TimeUnitKind unit) {
        return toDuration(count, unit);
    }

    public static long durationOf(long count, TimeUnitKind unit) {
        return toDuration(count, unit);
    }

    public static long of(long count, TimeUnitKind unit) {
        return toDuration(count, unit);
    }

    public static long convert(long count, TimeUnitKind unit) {
        return toDuration(count, unit);
    }

    public static long convertDuration(long count, TimeUnitKind unit) {
        return toDuration(count, unit);
    }

    public static long createTimeout(long count, TimeUnitKind unit) {
        return toDuration(count, unit);
    }

    /** A read-only list of the elements. */
    /** The index of the named result column of the statement; throws when there is none (StatementUtils). */
    public static int columnIndex(DatabaseStatement statement, String name) {
        return StatementUtils.getColumnIndexOrThrow(statement, name);
    }

    public static int getColumnIndex(DatabaseStatement statement, String name) {
        return StatementUtils.getColumnIndexOrThrow(statement, name);
    }

    public static int getColumnIndexOrThrow(DatabaseStatement statement, String name) {
        return StatementUtils.getColumnIndexOrThrow(statement, name);
    }

    public static List listOf(Object... elements) {
        return ListUtils.listOf(elements);
    }

    public static List toList(Object... elements) {
        return ListUtils.listOf(elements);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    /** A new list to build in; wrap then gives the finished read-only list. */
    public static SegmentList create() {
        return new SegmentList();
    }

    public static SegmentList wrap(List builder) {
        return ((SegmentList) builder).freeze();
    }

    public static List copyOf(List items) {
        return new ArrayList(items);
    }

    /** The index of the first element that order puts level with item (compare 0), or -1 when none is. */
    public static int findIndex(List items, Object item, java.util.Comparator order) {
        for (int i = 0; i < items.size(); i++) {
            if (order.compare(items.get(i), item) == 0) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndex(List items) {
        return items.size() - 1;
    }

    /** An index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void finish() {
        throwIndexOverflow();
    }

    /** A count past Integer.MAX_VALUE. */
    public static void throwOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void checkOverflow() {
        throwOverflow();
    }

    /** The curve through the points: times[i] maps to values[i]; type 0 spline, 1 linear, 2 constant. */
    public static ListFactory build(int type, double[] times, double[][] values) {
        return new ListFactory(CurveFit.get(type, times, values));
    }

    public static ListFactory createSpline(int type, double[] times, double[][] values) {
        return build(type, times, values);
    }

    public static ListFactory createTable(int type, double[] times, double[][] values) {
        return build(type, times, values);
    }

    /** Writes the curve's values at time t into out. */
    public void sample(float t, float[] out) {
        curve.getPos(t, out);
    }

    public void cornerRadiusToString(float t, float[] out) {
        curve.getPos(t, out);
    }

    /** The curve's first value at time t. */
    public double interpolate(float t) {
        return curve.getPos(t, 0);
    }

    /** Shows the system bars of the given WindowInsets types. */
    public void show(int types) {
        insetsController.show(types);
    }

    public void hide(int types) {
        insetsController.hide(types);
    }

    public void showSystemBars(int types) {
        insetsController.show(types);
    }

    public void hideSystemBars(int types) {
        insetsController.hide(types);
    }

    /** A bundle of the entries, each a key (its first) and a value (its second), as CursorUtils.toBundle makes it. */
    public static android.os.Bundle toBundle(IconRequest[] entries) {
        kotlin.Pair[] pairs = new kotlin.Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = new kotlin.Pair(entries[i].first, entries[i].second);
        }
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    /** A new empty MutableItemList. */
    public static MutableItemList newList() {
        return new ItemArrayList();
    }

    /** A copy of items in their natural order (items are left as they are). */
    public static MutableItemList sortedCopy(MutableItemList items) {
        ItemArrayList copy = new ItemArrayList(items);
        java.util.Collections.sort(copy);
        return copy;
    }
}
