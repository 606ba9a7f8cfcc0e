package app.core;

/** The key that an empty scheme list stands under (DrmSchemeList.DEFAULT); the code reads no member of it. */
public final class ConfigKey {
}
