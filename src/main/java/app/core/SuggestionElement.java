package app.core;

/** A suggestion shown as an app drawer item (ComponentFactory 22: the secret commands). */
public final class SuggestionElement {
    public final AppDrawerItem appDrawerItem;

    public SuggestionElement(AppDrawerItem appDrawerItem) {
        this.appDrawerItem = appDrawerItem;
    }
}
