package app.core;

/** The base of an icon pack's entry in the icon pack screen. Its members take types not in the build yet. */
public abstract class IconPackEntry {
}
