package app.core;

import java.util.List;

/**
 * A change of a back stack (ListHolder.move): kind 0 removes the entry at index, a negative index counting from
 * the top (-1: the top entry, what back pops). Its body shows nowhere; this is the plainest its use implies.
 */
public final class ListMove {
    public final ListHolder holder;
    public final int index;
    public final int kind;

    public ListMove(ListHolder holder, int index, int kind) {
        this.holder = holder;
        this.index = index;
        this.kind = kind;
    }

    public List<Object> apply(List<Object> entries) {
        if (kind == 0 && !entries.isEmpty()) {
            int at = index < 0 ? entries.size() + index : index;
            if (at >= 0 && at < entries.size()) {
                entries.remove(at);
            }
        }
        return entries;
    }
}
