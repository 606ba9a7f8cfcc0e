package app.core;

/** Manages the installed icon packs: reloads the packs. */
public interface IconPackManager {
    void reload();
}
