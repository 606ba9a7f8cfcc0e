package app.core;

/** The font that a predefined theme brings: the default one, a pro one or a remote one (RemoteFontHolder). */
public interface ThemeFont {
}
