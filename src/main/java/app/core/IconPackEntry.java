package app.core;

/** The base of an icon pack's entry in the icon pack screen. */
public abstract class IconPackEntry {
}
