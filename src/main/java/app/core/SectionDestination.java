package app.core;

import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A list section shown as one of the search's destinations (SearchScreen.startTransition switches to the favorites
 * onboarding step): the section's rows are the destination's items. List sections have no screen host, so this
 * destination role has its own name (BRIEF decision 2). Its screen type, SETTINGS, is a guess. Its parent is the
 * screen it was opened over (flag 0x10), which going back and the section's confirm show again.
 * The section picks its entries (the favourites' step, the hidden apps page): under its header rows, its title (the
 * count of the apps picked), those apps in their order (dragged to reorder), its confirm button, then the other apps
 * that it offers; a tap on an app picks it or leaves it out.
 */
public final class SectionDestination extends BaseDestination {
    public final BaseSectionController section;
    /** The entries that the section held when it opened. */
    private final List opened;

    public SectionDestination(BaseSectionController section, ScreenHost screenHost) {
        super(screenHost, ScreenType.SETTINGS, new int[0], 0x10);
        this.section = section;
        section.destination = this;
        opened = new ArrayList(section.entries);
        // The hidden apps page opened while no app is hidden starts with the apps of its preset selection picked.
        if (section.list == null && opened.isEmpty()) {
            section.entries = new ArrayList((List) section.filterVisibleApps(new ArrayList(offeredApps()), null));
        }
        showRows();
    }

    /** Builds the rows from the section, and shows them while this destination is the one shown. */
    public void showRows() {
        ArrayList rows = new ArrayList(section.getItems());
        ToolbarTitle title = section.getToolbarTitle();
        if (title != null) rows.add(new SectionDescriptor(context, 0, 0, title.title.toString(), null));
        for (Object entry : section.entries) {
            rows.add(pickRow(entry));
        }
        rows.add(section.actionType.create(R.string.button_confirm, R.drawable.ic_ip_act_check_circle, null, true,
                () -> section.onConfirm(section.viewOwner)));
        for (Object app : offeredApps()) {
            if (!section.entries.contains(app)) rows.add(pickRow(app));
        }
        this.items = rows;
        this.visibleItems = rows;
        if (isOwnedByParent()) detach();
    }

    /**
     * The apps that the section offers of those that the start screen lists, in its order: a list's section those that
     * filterVisibleApps takes; the hidden apps page (no list) those that isHideable takes, then the apps hidden when it
     * opened (the start screen leaves them out).
     */
    private List offeredApps() {
        LinkedHashSet apps = new LinkedHashSet();
        for (Object row : ((BaseDestination) getConfig().overlay).getItems()) {
            if (row instanceof ListRow && ((ListRow) row).item instanceof FilterItem) apps.add(((ListRow) row).item);
        }
        if (section.list != null) return (List) section.filterVisibleApps(new ArrayList(apps), null);
        apps.addAll(opened);
        apps.removeIf(app -> !section.isHideable((AppEntry) app));
        return new ArrayList(apps);
    }

    /** An app's row, whose tap picks it or leaves it out. */
    private ListRow pickRow(Object app) {
        return new ListRow(1, app, null) {
            @Override
            public void onClick(ItemBinder listener, CoroutineScopeHolder holder, View view) {
                if (!section.entries.remove(app)) section.entries.add(app);
                showRows();
            }
        };
    }

    /**
     * The section's list changed while it shows (an app added from its options sheet): the section shows the list. On
     * the hidden apps page, an app hidden or shown again from its options sheet is picked or left out as it now is.
     */
    @Override
    public void onDataChanged(LoadedItem list, List added, List removed, List updated, List other, boolean animate) {
        if (list != null && list == section.list) {
            section.entries = new ArrayList(list);
            showRows();
        } else if (list == null && section.list == null && removed != null) {
            ItemFilterImpl model = (ItemFilterImpl) org.koin.java.KoinJavaComponent.get(ItemFilter.class);
            for (Object app : new ArrayList(removed)) {
                section.entries.remove(app);
                if (model.blacklist.contains((AppEntry) app)) section.entries.add(app);
            }
            showRows();
        }
    }
}
