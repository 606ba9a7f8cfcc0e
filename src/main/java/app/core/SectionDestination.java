package app.core;

/**
 * A list section shown as one of the search's destinations (SearchScreen.startTransition switches to the favorites
 * onboarding step): the section's rows are the destination's items. List sections have no screen host, so this
 * destination role has its own name (BRIEF decision 2). Its screen type, SETTINGS, is a guess.
 */
public final class SectionDestination extends BaseDestination {
    public final BaseSectionController section;

    public SectionDestination(BaseSectionController section, ScreenHost screenHost) {
        super(screenHost, ScreenType.SETTINGS, new int[0], 0);
        this.section = section;
        // The section's rows: its header, then the apps it holds (the hidden apps page's hidden apps).
        java.util.ArrayList rows = new java.util.ArrayList(section.getItems());
        for (Object entry : section.entries) {
            rows.add(new ListRow(1, entry, null));
        }
        this.items = rows;
        this.visibleItems = this.items;
    }
}
