package app.core;

/** The themed target whose icon drawable creator is built from its current style. */
public final class IconResources {
    public final ThemeTarget context;

    public IconResources(ThemeTarget context) {
        this.context = context;
    }
}
