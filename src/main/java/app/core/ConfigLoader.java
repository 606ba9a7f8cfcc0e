package app.core;

/** Loads a configuration when it is run (EmojiTask kind 8). */
public interface ConfigLoader {
    void load();
}
