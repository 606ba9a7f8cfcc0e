package app.core;

/**
 * The web search suggestions setting as the search settings open it: the navigator that opens its
 * page (ActionDispatcher 11 builds that page from it, under the name SuggestionsState).
 */
public final class NavigationHost {
    public final Object navigator;

    public NavigationHost(Object navigator) {
        this.navigator = navigator;
    }
}
