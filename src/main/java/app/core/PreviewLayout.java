package app.core;

/** How the themes list lays out a theme's preview card, as its scroll listener reads it: the card's scale. */
public class PreviewLayout {
    public final float scale;

    public PreviewLayout(float scale) {
        this.scale = scale;
    }
}
