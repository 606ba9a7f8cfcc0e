/*
 * Value holder pairing a list of hsi entries with a list of scrollbar sections. Two instances are
 * equal when both lists are equal under EqualityUtils.areEqual. The hash and string forms are
 * built from the same two lists.
 */
package app.core;

import java.util.List;

public final class ScreenContent {
    public final List hsiList;
    public final List scrollbarSections;

    public ScreenContent(List hsiList, List scrollbarSections) {
        this.hsiList = hsiList;
        this.scrollbarSections = scrollbarSections;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScreenContent)) return false;
        ScreenContent screenContent = (ScreenContent)other;

        if (!EqualityUtils.areEqual(this.hsiList, screenContent.hsiList))
            return false;
        return EqualityUtils.areEqual(this.scrollbarSections, screenContent.scrollbarSections);
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two lists that equals compares, so equal contents give equal
        // hashes. It works out as hsiList.hashCode() * 31 + scrollbarSections.hashCode().
        return this.scrollbarSections.hashCode() + this.hsiList.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ScreenContent(hsiList=" + this.hsiList + ", scrollbarSections=" + this.scrollbarSections + ")";
    }
}
