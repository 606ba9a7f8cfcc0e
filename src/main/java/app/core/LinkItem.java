package app.core;

/** A settings row that only acts when clicked (opens a screen, a dialog or a link). */
public class LinkItem extends MenuItemHolder {
    public LinkItem(String key) {
        super(key);
    }
}
