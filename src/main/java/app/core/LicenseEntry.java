package app.core;

/** A library or font whose licence the licences screen lists: key, title, author (none for fonts) and licence text. */
public final class LicenseEntry {
    public final String key;
    public final String title;
    public final String author;
    public final CharSequence text;

    public LicenseEntry(String key, String title, String author, CharSequence text) {
        this.key = key;
        this.title = title;
        this.author = author;
        this.text = text;
    }
}
