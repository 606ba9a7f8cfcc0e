package app.core;

import kotlin.Lazy;

/** A stored theme's content (a TileRequest), made when it is first read. */
public final class LazyTheme {
    public final Lazy lazyValue;

    public LazyTheme(Lazy lazyValue) {
        this.lazyValue = lazyValue;
    }
}
