package app.core;

/** The kind of value that a BaseKey stands for; MODE: a mode (ModeKey). */
public enum KeyType {
    MODE
}
