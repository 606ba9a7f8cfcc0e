package app.core;

/** Which section of the wallpaper collection a row sorts into: 1 the leading one, any other the trailing one. */
public final class SortInfo {
    public final int sortIndex;

    public SortInfo(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
