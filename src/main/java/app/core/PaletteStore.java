package app.core;

/** The palette store that the container hands out under this type; icon pack entries take it. */
public interface PaletteStore {
}
