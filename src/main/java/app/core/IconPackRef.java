package app.core;

/** The icon pack that an icon setting names: an adaptive pack by package, or a pack by name. */
public interface IconPackRef {
}
