package app.core;

/** A theme's colour override: a colour (ColorRef) or none. */
public interface ColorSetting {
}
