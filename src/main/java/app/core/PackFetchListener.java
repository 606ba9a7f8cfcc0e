package app.core;

/**
 * What is told of an icon pack style fetch: parent is what it is attached to while the fetch runs (the icon pack
 * screen clears it when the result arrives).
 */
public class PackFetchListener {
    public Object parent;
}
