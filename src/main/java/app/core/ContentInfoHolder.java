package app.core;

/**
 * Content handed to a view, such as a paste or an image from the keyboard.
 */
public final class ContentInfoHolder {
    public final ContentInfoImpl compat;

    public ContentInfoHolder(ContentInfoImpl compat) {
        this.compat = compat;
    }
}
