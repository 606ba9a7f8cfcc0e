package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A back stack: its entries, oldest first. A move rewrites them (SettingsActivity pops the top one on back);
 * animate tells whether the change may be animated, which is the showing screen's business, not the stack's.
 */
public class ListHolder {
    public final ArrayList<Object> entries = new ArrayList<>();

    public int size() {
        return entries.size();
    }

    public void move(ListMove move, boolean animate) {
        List<Object> next = move.apply(new ArrayList<>(entries));
        entries.clear();
        entries.addAll(next);
    }
}
