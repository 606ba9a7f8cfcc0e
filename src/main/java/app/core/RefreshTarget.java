package app.core;

/**
 * Something that can be told to load its content again.
 */
public interface RefreshTarget {
    void refresh();
}
