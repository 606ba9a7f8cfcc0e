package app.core;

/** A loaded span of items: its type, colour and the index range it covers. */
public abstract class LoadedItem {

    public int type;

    public int color;

    public int startIndex;

    public int endIndex;
}
