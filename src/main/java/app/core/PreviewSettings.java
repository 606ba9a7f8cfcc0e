package app.core;

/** The shortcut preview settings that the theme module's container hands out under this type. */
public class PreviewSettings {
}
