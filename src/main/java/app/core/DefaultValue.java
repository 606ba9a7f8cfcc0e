package app.core;

/**
 * The default that DefaultsHolder shares with every implementer.
 */
public enum DefaultValue {
    DEFAULT
}
