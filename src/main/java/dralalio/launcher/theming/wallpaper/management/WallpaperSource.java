package dralalio.launcher.theming.wallpaper.management;

import android.content.Context;

import app.core.WallpaperState;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's wallpaper source, one per process (SingletonLookup.get): the context that it belongs to (owner) and
 * the store of the current wallpaper, its source and cache (IconLoadBlock 10 finds the current wallpaper's
 * cached copy through it). Nothing sets the current wallpaper yet (a guess: no file shows more).
 */
public final class WallpaperSource {
    public final Context owner;
    public final Store store = new Store();

    public WallpaperSource(Context owner) {
        this.owner = owner;
    }

    /** The current wallpaper, null until one is known. */
    public static final class Store {
        public final MutableStateFlow<WallpaperState> current = StateFlowKt.MutableStateFlow(null);
    }
}
