package app.core;

/** Something that reloads what it shows when a refresh event reaches it. */
public interface RefreshTarget {
    void refresh();
}
