package app.core;

/** A licence row: the library or font as title, its author as summary, and the licence text it shows. */
public class LicenseItem extends MenuItemHolder {
    public CharSequence content;

    public LicenseItem(String key) {
        super(key);
    }
}
