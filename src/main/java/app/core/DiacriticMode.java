package app.core;

/**
 * How a letter with a diacritic sorts in the current locales (CrashlyticsHolder's per-locale map):
 * as a letter of its own (DISTINCT, e.g. Swedish å, ä, ö) or together with its base letter
 * (WITH_LETTER, e.g. German ä with a).
 */
public enum DiacriticMode {
    DISTINCT,
    WITH_LETTER
}
