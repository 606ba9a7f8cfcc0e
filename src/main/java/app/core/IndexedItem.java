package app.core;

/** A leading or trailing item of the wallpaper list that is numbered among its kind, in sorted order. */
public interface IndexedItem {

    void setIndex(int index);
}
