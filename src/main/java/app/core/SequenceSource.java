package app.core;

/**
 * What the icon picker's tiles are built with, as the container hands it out: the theme, the icon
 * pack settings, the launcher settings, the shared views, the selected pack, the error reporter,
 * the animations and the tile state, in the order start-up passes them.
 */
public final class SequenceSource {
    public final ThemeTarget settings;
    public final PackLoader colorScheme;
    public final LauncherSettings tileBinder;
    public final Marker5 onClick;
    public final Subscribable onStart;
    public final AnimationConfig onStop;
    public final AnimationSource tileCallbacks;
    public final ValueHolder6 onClosed;

    public SequenceSource(ThemeTarget settings, PackLoader colorScheme, LauncherSettings tileBinder, Marker5 onClick,
            Subscribable onStart, AnimationConfig onStop, AnimationSource tileCallbacks, ValueHolder6 onClosed) {
        this.settings = settings;
        this.colorScheme = colorScheme;
        this.tileBinder = tileBinder;
        this.onClick = onClick;
        this.onStart = onStart;
        this.onStop = onStop;
        this.tileCallbacks = tileCallbacks;
        this.onClosed = onClosed;
    }
}
