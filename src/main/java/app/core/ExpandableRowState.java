/*
 * Per-row holder of an expanded flag and a position.
 */
package app.core;

public final class ExpandableRowState extends ContextHelper {
    public boolean expanded;
    public int position;

    public ExpandableRowState(int value) {
        super(value);
    }
}
