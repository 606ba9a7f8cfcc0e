package app.core;

/** The icon shape settings that the theme module's container hands out under this type. */
public interface ShapeSettings {
}
