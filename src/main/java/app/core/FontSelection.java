package app.core;

/**
 * A font the chooser can show as selected: a built-in one, the custom file or a remote font.
 */
public interface FontSelection extends FontOption, TileKey {
}
