/*
 * Keeps Integer icon size values behind an unmodifiable view and serves them through AbstractList,
 * whose iteration, equality and hashing build on get and size. Two factories fill it: one from a
 * copy of a varargs array, one from six leading ints plus any further ones.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** An unmodifiable list of icon size values. */
public final class IconSizeList extends AbstractList<Integer> {
    private final List<Integer> values;

    private IconSizeList(List<Integer> values) {
        this.values = Collections.unmodifiableList(values);
    }

    public static IconSizeList of(Integer... values) {
        // The clone keeps the caller's array apart, because Arrays.asList alone would be backed by
        // it and later writes to that array would show in the list.
        return new IconSizeList(Arrays.asList(values.clone()));
    }

    /** Six values, then any number more. */
    public static IconSizeList ofExtended(int first, int second, int third, int fourth, int fifth, int sixth,
            Integer... rest) {
        // The six ints go into a growable ArrayList so that rest can be appended; for example,
        // ofExtended(1, 2, 3, 4, 5, 6, 7) has size 7.
        ArrayList<Integer> values = new ArrayList<>(Arrays.asList(first, second, third, fourth, fifth, sixth));
        values.addAll(Arrays.asList(rest));
        return new IconSizeList(values);
    }

    @Override
    public Integer get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
