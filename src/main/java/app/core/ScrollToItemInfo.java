/*
 * Value pairing an AppEntry with a BaseDestination as a scroll target. equals compares both fields
 * with EqualityUtils.equal, and toString prints both.
 */
package app.core;

public final class ScrollToItemInfo implements ScrollTarget {
    public final AppEntry itemInfo;
    public final BaseDestination screen;

    public ScrollToItemInfo(AppEntry itemInfo, BaseDestination screen) {

        this.itemInfo = itemInfo;
        this.screen = screen;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ScrollToItemInfo)) return false;

        ScrollToItemInfo other = (ScrollToItemInfo) o;

        if (!EqualityUtils.equal(itemInfo, other.itemInfo)) return false;
        if (!EqualityUtils.equal(screen, other.screen)) return false;

        return true;
    }

    @Override public final int hashCode() {
        // The hash starts from the item key's id, not from itemInfo's own hash, then folds in
        // screen's hash: id 5 and screen hash 7 give 5*31+7 = 162. Both fields must be non-null
        // here.
        int result = itemInfo.key.getId();
        result = 31 * result + this.screen.hashCode();
        return result;
    }

    @Override public final String toString() {
        return "ScrollToItemInfo(itemInfo=" + this.itemInfo + ", screen=" + this.screen + ")";
    }
}
