package app.core;

/** The theme's default accent colour (applied as colour 0). */
public final class DefaultColor extends ColorChoice {

    public static final DefaultColor INSTANCE = new DefaultColor();

    private DefaultColor() {
    }
}
