package app.core;

/** A predefined theme's font that is neither the default nor the pro one (a remote font, RemoteFontHolder): its name. */
public abstract class CustomThemeFont implements ThemeFont {
    public final String name;

    protected CustomThemeFont(String name) {
        this.name = name;
    }
}
