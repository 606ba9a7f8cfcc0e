package app.core;

/** The tiles' configuration, as the DI container builds it (DefinitionFactory 4). */
public final class TileConfig {
    public final FontSettings fontSettings;
    public final Marker5 marker5;
    public final Callbacks callbacks;
    public final UserProfileService clock3;
    /**
     * The size of a notification tile's icon and label and its start and end margins, in pixels, that
     * GroupedTileResolver lays its tiles out with; whoever shows the tiles sets them.
     */
    public int iconSize, labelSize, marginStart, marginEnd;

    public TileConfig(FontSettings fontSettings, Marker5 marker5, Callbacks callbacks, UserProfileService clock3) {
        this.fontSettings = fontSettings;
        this.marker5 = marker5;
        this.callbacks = callbacks;
        this.clock3 = clock3;
    }
}
