package app.core;

/** A node of the emoji lookup tree: the emoji that the code points up to it spell (null for none). */
public final class LookupNode {
    public TableSource value;
}
