package app.core;

/**
 * An entry of a choice sheet: its text, whether it can be selected, its group and original position,
 * and the layout that shows it. Entries order by their original position.
 */
public class BaseChoice extends ComparableItem {

    public final CharSequence id;

    public final boolean selectable;

    public final boolean indexed;

    public final boolean indexAbsolute;

    public final int groupIndex;

    public int layoutRes;

    /** An entry at its place in the sheet's list (groupIndex, which orders it too) shown with the layout layoutRes. */
    public BaseChoice(CharSequence id, boolean selectable, boolean indexed, boolean indexAbsolute, int groupIndex, int layoutRes) {
        super(groupIndex);
        this.layoutRes = layoutRes;
        this.id = id;
        this.selectable = selectable;
        this.indexed = indexed;
        this.indexAbsolute = indexAbsolute;
        this.groupIndex = groupIndex;
    }

    /** An entry shown with the given layout; the last int is the Kotlin default-argument mask. */
    public BaseChoice(CharSequence id, boolean indexed, boolean indexAbsolute, int groupIndex, int layoutRes, int mask) {
        this(id, false, indexed, indexAbsolute, groupIndex, layoutRes);
    }

    @Override
    public boolean isSameItem(Object other) {
        return this == other || equals(other);
    }

    @Override
    public boolean sameContentAs(Object other) {
        return equals(other);
    }

    @Override
    public int getLayoutResId() {
        return layoutRes;
    }
}
