package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The theme holder's origin, resolved once (TaskDispatcher4 4): a theme held here is one that a wallpaper change made. */
public final class ThemeOriginRef {
    public final Lazy<ThemeKind> owner = LazyKt.lazyOf(ThemeKind.instance);
}
