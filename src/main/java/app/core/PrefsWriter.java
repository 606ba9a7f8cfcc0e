package app.core;

/** Writes a string preference. */
public interface PrefsWriter {
    void putString(String key, String value);
}
