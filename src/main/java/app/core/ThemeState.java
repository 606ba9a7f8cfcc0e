package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The theme's state that its followers collect: the wallpaper in use (null until it is known). */
public final class ThemeState {
    public final MutableStateFlow<WallpaperUpdate> wallpaper = StateFlowKt.MutableStateFlow(null);
}
