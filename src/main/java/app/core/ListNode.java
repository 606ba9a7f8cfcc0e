package app.core;

/** One link of a keyed list that a toString helper builds: its key (none for a bare value), its value and the next link. */
public final class ListNode {

    public final int kind;
    public Object key;
    public Object value;
    public ListNode next;

    public ListNode(int kind) {
        this.kind = kind;
    }
}
