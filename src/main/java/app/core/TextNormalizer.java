package app.core;

/** Reads a search query into the form entries are matched in. */
public interface TextNormalizer {
}
