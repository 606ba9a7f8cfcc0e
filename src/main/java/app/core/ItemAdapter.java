package app.core;

/**
 * The state of the home screen's item list that its destinations, scrollbar and header share: whether
 * the list is shown (visibilityState, also read as observer), the items it shows (itemsState, with the
 * home screen's own items), the screen it belongs to (searchScreen, also read as screen and navigator)
 * and the destination now active. Callers read some members under two names; each pair holds one value.
 */
public class ItemAdapter implements HeaderHost {
    public final Observer visibilityState;
    public final Observer observer;
    public final Observer itemsState;
    public final SearchScreen searchScreen;
    public final SearchScreen screen;
    public final SearchScreen navigator;
    /** Hands a change of the items on (a refresh event) to whoever shows them. */
    public final Listener listener;
    /** The home screen's own items, which the list shows while showingHomeItems is set. */
    public Object homeItems;
    public boolean showingHomeItems;
    public BaseDestination activeDestination;
    public boolean hidden;
    public boolean isHidden;
    /** Whether the home screen is there to show (set while the launcher is active). */
    public boolean homeAvailable;
    /** Whether the items are drawn on a dark background. */
    public boolean dark;
    /** Where work that follows a move to the home screen runs (IconLoadBlock 5), after the visibility is set. */
    public final WorkQueue taskQueue = new WorkQueue();

    /** The fast scroller's sections of the list (a list of ScrollSection), as whoever sorts the items sets them. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> sections = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Lists.EMPTY);
    public final SourceFlow sourcesFlow = new SourceFlow(0, sections);
    /** Whether the search is open over the list (true) or not. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> searchState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final FlowSource searchStateFlow = new SourceFlow(1, searchState);
    /** The screen that shows the list (a ScreenType). */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> screenState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final FlowSource screenStateFlow = new SourceFlow(2, screenState);
    /** The scrollbar that a finger drags now, if any. */
    public Object activeScrollbar;

    public ItemAdapter(Observer visibilityState, Observer itemsState, SearchScreen searchScreen, Listener listener) {
        this.visibilityState = visibilityState;
        this.observer = visibilityState;
        this.itemsState = itemsState;
        this.searchScreen = searchScreen;
        this.screen = searchScreen;
        this.navigator = searchScreen;
        this.listener = listener;
    }

    public final boolean isActive() {
        return homeAvailable;
    }

    public final boolean isHomeAvailable() {
        return homeAvailable;
    }

    public final boolean isDark() {
        return dark;
    }

    /** A scrollbar's drag started (active) or ended. */
    public final void setScrollbarActive(Object scrollbar, boolean active) {
        activeScrollbar = active ? scrollbar : null;
    }

    /** Opens the search screen (scrolled to from the home screen, trigger 1; setSearchVisible is the hide-apps tip's start). */
    public final void openSearch() {
        searchScreen.logSearchOpened(1);
    }

    /** Told when the items change. */
    public interface Listener {
        void notifyChanged(Object event);
    }
}
