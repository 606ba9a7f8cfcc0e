package app.core;

import androidx.work.ListenableWorker;

import java.util.Comparator;
import java.util.List;

/** In-place list sorting, and the plain success result of a finished run. */
public final class ListSorter {
    public static final ListenableWorker.Result MIN = ListenableWorker.Result.success();

    private ListSorter() {
    }

    /** Sorts comparable elements in their natural order; equal elements keep their order. */
    public static void sort(List list) {
        SortUtils.sort(list);
    }

    /** Sorts by the comparator; equal elements keep their order. */
    public static void sort(List list, Comparator comparator) {
        SortUtils.sort(list, comparator);
    }
}
