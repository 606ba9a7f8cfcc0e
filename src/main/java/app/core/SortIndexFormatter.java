package app.core;

/** A wallpaper collection section's index as a message names it (SectionViewHolder's missing gradient). */
public final class SortIndexFormatter {
    private SortIndexFormatter() {
    }

    public static String format(int sortIndex) {
        return String.valueOf(sortIndex);
    }
}
