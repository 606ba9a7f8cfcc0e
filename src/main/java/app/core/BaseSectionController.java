package app.core;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The base of the controllers of app-drawer sections: the items selected for a reorder, the copy kept
 * to undo it, and the hook that runs when the order changed.
 */
public abstract class BaseSectionController {

    public Context context;

    public int requestType;

    public Object settings;

    public ArrayList<BaseItem> selectedItemInfoList = new ArrayList<>();

    public ArrayList<BaseItem> selectedItemInfoListBackup;

    /** The scope that the section's coroutines (loading its items) run in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();

    /** Runs after the selected items were reordered or the order was restored. */
    public void onOrderChanged() {
    }

    /** What the app drawer's sections are made with. */
    public SectionHost host;

    /** The app's context, as the sections read their strings. */
    public Context appContext;

    /** The list of items that the section shows (the widget sections' own list). */
    public ItemList list;

    /** Whether the section's items stay as they are: no drops, additions or removals are taken. */
    public boolean readOnly;

    /** Makes the section's action rows (its add buttons). */
    public ActionItemFactory actionType;

    /** The header that the section's widget rows are grouped under; null while they are under none. */
    public AppDrawerItem widgetHeader;

    /** The rows bound for the section, in order. */
    public final ArrayList sectionItems = new ArrayList();

    /** The facts of the device (its memory class) that a section's choices depend on. */
    public DeviceInfo deviceInfo;

    /** The entries that the section holds now (the apps chosen in it). */
    public List entries = new ArrayList();

    /** The name of the list that the section edits, as its title shows it. */
    public CharSequence label;

    /**
     * Whether the section's item editor may open now (LoadItemsCoroutine asks before it attaches
     * one): while the section takes edits.
     */
    public AccessGuard accessGuard = () -> !readOnly;

    /** What the section's item editor is opened with; null while the section offers none. */
    public EditorConfig editorConfig;

    /** Where the section loads a stored list from (LoadItemsCoroutine casts it to its source). */
    public Object confileSource;

    /** The items that the section's editor edits and a loaded list joins. */
    public final ArrayList items = new ArrayList();

    /** The container's builder of action rows (the section host's). */
    public ActionBuilder launcher;

    /** The tint of the section's action icons; 0 leaves them as drawn. */
    public int iconTint;

    /** The icons of a group's expand and collapse option. */
    public final int expandIcon = dralalio.launcher.R.drawable.ic_ip_act_expand_more;
    public final int collapseIcon = dralalio.launcher.R.drawable.ic_ip_act_expand_less;

    /** The app usage that the section ranks its entries by; set by whoever builds a section that ranks. */
    public UsageStore usageTracker;

    /** The lookup from an app to its shortcut entries (a function of a FilterItem); null while the section has none. */
    public Object shortcutSource;

    /** The view the section is shown in, that its callbacks run on (FavoritesOnboardingStep); null until one is bound. */
    public View viewOwner;

    /** The item that the section's host has selected. */
    public final SectionSelection hostState = new SectionSelection();

    /** The drag over the section, which a refused drop cancels. */
    public final SectionDrag dragController = new SectionDrag();

    /** The dispatchers that the section's work runs on. */
    public final SectionDispatchers dispatchers = new SectionDispatchers();

    /** The section's dispatchers: background work goes to the app's BACKGROUND dispatcher. */
    public static final class SectionDispatchers {
        public final kotlin.coroutines.CoroutineContext background = AppDispatchers.BACKGROUND;
    }

    /** Runs task (a Runnable) on context's dispatcher. */
    public void runOn(kotlin.coroutines.CoroutineContext context, Object task) {
        kotlinx.coroutines.CoroutineDispatcher dispatcher =
                (kotlinx.coroutines.CoroutineDispatcher) context.get(kotlin.coroutines.ContinuationInterceptor.Key);
        dispatcher.dispatch(context, (Runnable) task);
    }

    /**
     * A section of a list of the launcher's model (the widget sections): the list, the number of
     * columns its rows take (columns), whether the list can be edited (editable), and what it is made
     * with. The three other switches are the display choices of the section that no caller reads.
     */
    public BaseSectionController(ItemList list, boolean showHeader, boolean showDivider, int columns, boolean draggable,
                                 boolean editable, SectionHost host) {
        this(host);
        this.list = list;
        // The entries chosen in a list's section start as the list's; its confirm gives them to the list.
        this.entries = new ArrayList(list);
        this.readOnly = !editable;
        this.requestType = columns;
    }

    /**
     * A section that edits one of the launcher's settings (the hidden apps): the settings, the kind of
     * request it answers, and what it is made with; flags are the choices left at their defaults.
     */
    public BaseSectionController(Object settings, int requestType, SectionHost host, int flags) {
        this(host);
        this.settings = settings;
        this.requestType = requestType;
    }

    private BaseSectionController(SectionHost host) {
        this.host = host;
        this.context = host.context;
        this.appContext = host.context;
        this.actionType = new ActionItemFactory(host.context);
        this.launcher = host.actionBuilder;
        this.deviceInfo = new DeviceInfo(host.context);
    }

    /** Adds the section's rows to host; a section without rows of its own adds none. */
    public void bindItems(ItemBinder host) {
    }

    /**
     * Adds item as one of the section's rows, under header, to host (the rows that bindItems binds);
     * the other values say how the row is shown and dragged, which the row itself reads.
     */
    public void addItem(ItemBinder host, AppEntry item, Object extra, int span, AppDrawerItem header,
                        boolean showHeader, SelectionGroup dragState, boolean stored) {
        sectionItems.add(item);
        host.add(item);
    }

    /** addItem with its defaulted values left out (mask's bits name them); none of them has a value of its own. */
    public static void addItem$default(BaseSectionController section, ItemBinder host, AppEntry item, Object extra,
                                       int span, AppDrawerItem header, boolean showHeader,
                                       SelectionGroup dragState, boolean stored, int mask) {
        section.addItem(host, item, extra, span, header, showHeader, dragState, stored);
    }

    /** Releases what the section holds while it is shown. */
    public void unbind() {
    }

    /** Reloads the section's rows from its list. */
    public void reload() {
    }

    /** Binds the section's rows again after its items changed. */
    public void refreshSection() {
        sectionItems.clear();
    }

    /** Adds the rows that lead the section to items. */
    public void addHeader(ArrayList items) {
    }

    /** Moves a row from one place to another (its entry among the entries); false when the section does not take the move. */
    public boolean onItemMove(int fromSection, int toSection, ItemHolder fromHolder, ItemHolder toHolder) {
        // The section's own entries (the favourites picked) move as WidgetListSection moves its widgets.
        int from = entries.indexOf(fromHolder.item);
        int to = entries.indexOf(toHolder.item);
        if (from < 0 || to < 0) {
            return false;
        }
        CalendarUtils.move(from, to, entries);
        getAdapter().notifyItemMoved(fromSection, toSection);
        return true;
    }

    /** Takes the changes of owner's list (all of it, and the items updated, added and removed). */
    public void applyChanges(ItemList owner, List all, List updated, List added, List removed, boolean onLauncher) {
    }

    /** Told which items were updated and removed. */
    public void onUpdated(Set allItems, Set updatedItems, Set removedItems) {
    }

    /** Whether the section takes item dropped from handler's group; none by default. */
    public boolean acceptItem(AppEntry item, boolean isInternal, SelectionGroup handler) {
        return false;
    }

    /** The apps of items that the section offers, as a compiled suspend call; all of them by default. */
    public Object filterVisibleApps(ArrayList items, Continuation2 continuation) {
        return items;
    }

    /**
     * The entries of list that the section shows, as a compiled suspend call (AppShortcutsItem keeps one app's);
     * all of them by default.
     */
    public Object buildShortcutList(ArrayList<AppEntry> list, kotlin.coroutines.Continuation<? super List<AppEntry>> continuation) {
        return list;
    }

    /** The options that the section offers for its item; none by default. */
    public void showOptions(OptionsMenu menu) {
    }

    /** A click on the section's row; the base takes it (a guess: no file shows when it would not). */
    public boolean handleClick() {
        return true;
    }

    /** Whether target may be dropped on the section's item; any entry by default. */
    public boolean isDropAllowed(AppEntry target) {
        return true;
    }

    /** The title of the section's toolbar; none by default. */
    public ToolbarTitle getToolbarTitle() {
        return null;
    }

    /** Whether item can be hidden from the section's list. */
    public boolean isHideable(AppEntry item) {
        return false;
    }

    /** Whether back may leave the section; always, unless a section keeps its user (an onboarding step). */
    public boolean isBackAllowed() {
        return true;
    }

    /** The destination that shows the section (SectionDestination), which its confirm closes; null until one does. */
    public BaseDestination destination;

    /**
     * The section's confirm button was pressed (view): the screen it shows on closes (the screen it was opened over
     * shows again) and a list's section gives the list its entries.
     */
    public void onConfirm(View view) {
        confirmSelection(view);
    }

    /** The base confirm (onConfirm's), also for a section that goes on as it is (TaskDispatcher3 0). */
    public final void confirmSelection(View view) {
        if (destination != null && destination.isOwnedByParent()) destination.isNestedInParent();
        if (list != null) list.populate(entries, false);
    }

    /** Whether the section can be searched. */
    public boolean isSearchEnabled() {
        return true;
    }

    /** The descriptions that lead the section. */
    public List<SectionDescriptor> getItems() {
        return Collections.emptyList();
    }

    /** The adapter of the list that shows the section's rows, once a list shows it. */
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter;

    public androidx.recyclerview.widget.RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }
}
