package app.core;

import java.util.ArrayList;

/**
 * The home screen's HideAppsHost (the search screen shows the sections): navigate opens a section, the hidden apps
 * page (HiddenAppsController), as one of the search screen's destinations. The page picks the apps to hide, those
 * that the user hid picked at first (its entries, a copy, which its title counts).
 */
public final class HiddenAppsNavigator extends HideAppsHost {
    public final SearchScreen search;

    public HiddenAppsNavigator(Object controller, PrivateSpaceTarget target, SearchScreen search) {
        super(controller, target);
        this.search = search;
    }

    @Override
    public void navigate(Object screen) {
        BaseSectionController section = (BaseSectionController) screen;
        section.entries = new ArrayList<>(NativeHelper.hiddenApps());
        search.switchScreen(new SectionDestination(section, search.viewState.transitionIn));
    }
}
