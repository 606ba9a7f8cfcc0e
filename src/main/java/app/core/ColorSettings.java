package app.core;

/** The colour settings that the theme module's container hands out under this type. */
public interface ColorSettings {
}
