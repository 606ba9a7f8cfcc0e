package app.core;

/** Builds the rows of a section's options menu. */
public final class OptionsMenus {
    private OptionsMenus() {
    }

    /**
     * Adds the option that expands or collapses group in section: its label and summary, with icon; a click asks the
     * section to take the group with the other collapsed state, as a drop of the group would. The kind, the flag and
     * extra are the row's display choices, left at their defaults (mask), which the row does not read.
     */
    public static void addGroupOptions(BaseSectionController section, OptionsMenu menu, AppShortcutGroup group,
            String summary, int kind, int icon, boolean flag, Object extra, boolean collapsed, int mask) {
        ActionItem row = new ActionItem(icon, 0, summary.isEmpty() ? group.label : group.label + "\n" + summary, true);
        row.handler = () -> section.acceptItem(group, !collapsed, null);
        menu.items.add(row);
    }
}
