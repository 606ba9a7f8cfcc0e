package app.core;

/** A type under which the container's wallpaper module (ValueConverter 18) files one of its bindings; callers read no member. */
public interface WallpaperCoordinator3 {
}
