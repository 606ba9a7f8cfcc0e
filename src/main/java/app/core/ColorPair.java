package app.core;

/** The colours of a tile or icon style: background, foreground and accent. */
public final class ColorPair {
    public final int background;
    public final int foreground;
    public final int accent;

    public ColorPair(int background, int foreground, int accent) {
        this.background = background;
        this.foreground = foreground;
        this.accent = accent;
    }
}
