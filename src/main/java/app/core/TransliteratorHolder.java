package app.core;

/** Holds the transliterator that TransliteratorProvider chose for the user's locales. */
public final class TransliteratorHolder {
    public TransliteratorApi transliterator;
}
