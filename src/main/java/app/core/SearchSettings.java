package app.core;

/** The search settings that the home features screen and the search screen read. */
public final class SearchSettings {
    public SearchSettings() {
    }
}
