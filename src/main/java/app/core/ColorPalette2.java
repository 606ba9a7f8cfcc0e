package app.core;

/** The colour palette that the theme repository is built with (a DI key). */
public interface ColorPalette2 {
}
