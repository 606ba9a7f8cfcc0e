package app.core;

/** The base of an icon pack's entry in the icon pack screen. */
public abstract class IconPackEntry {

    /** The scope that the entry's coroutines run in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();
}
