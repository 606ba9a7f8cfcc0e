package app.core;

/** Where a theme's icons come from: the icon pack, by its package name. */
public interface StyleSource {
    String getKey();
}
