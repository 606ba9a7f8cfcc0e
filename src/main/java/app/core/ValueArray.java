package app.core;

import java.util.AbstractList;

/**
 * A read-only list over values: the groups of a pattern match (kind 0, over a RowSource: group 0 is
 * the whole match, a group that took part in no match is ""), or the items of an array.
 */
public final class ValueArray extends AbstractList<Object> {
    public final int kind;
    public final RowSource row;
    public final Object[] items;

    public ValueArray(int kind, RowSource row) {
        this.kind = kind;
        this.row = row;
        this.items = null;
    }

    public ValueArray(Object[] items) {
        this.kind = 1;
        this.row = null;
        this.items = items;
    }

    @Override
    public Object get(int index) {
        if (items != null) {
            return items[index];
        }
        String group = row.matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return items != null ? items.length : row.matcher.groupCount() + 1;
    }
}
