package app.core;

import dralalio.launcher.theming.ThemeController;

/**
 * The accent colour that the user picked: the colour itself (the theme editor's selected colour),
 * and the theme controller that a ColorChoice is applied to.
 */
public final class ColorSelection {

    public final ThemeController controller;
    public final int color;

    public ColorSelection(ThemeController controller) {
        this(controller, 0);
    }

    public ColorSelection(int color) {
        this(null, color);
    }

    public ColorSelection(ThemeController controller, int color) {
        this.controller = controller;
        this.color = color;
    }
}
