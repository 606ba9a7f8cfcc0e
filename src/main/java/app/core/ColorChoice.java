package app.core;

/** The accent colour that a theme takes: the default one (DefaultColor) or one the user picked (CustomColor). */
public abstract class ColorChoice {
}
