package app.core;

/** What a page shows between its title and its buttons (DialogAction 3 adds it to the Pro benefit page). */
public interface PageContent {
    void addTo(PlaygroundPage page);
}
