package app.core;

import dralalio.launcher.theming.ThemeColor;

/**
 * The parts that a theme is made of: its wallpaper, icon and font configuration, colour, text colour
 * strategy, at-a-glance configuration and a scale. Changing one part makes a copy (copy) with the
 * others kept.
 */
public final class ThemeConfig {
    public final Object wallpaper;
    public final IconConfig iconConfig;
    public final FontConfig fontConfig;
    public final ThemeColor themeColor;
    public final TextColorStrategy textColorStrategy;
    public final AtAGlanceConfig atAGlanceConfig;
    public final float scale;

    public ThemeConfig(Object wallpaper, IconConfig iconConfig, FontConfig fontConfig, ThemeColor themeColor,
                       TextColorStrategy textColorStrategy, AtAGlanceConfig atAGlanceConfig, float scale) {
        this.wallpaper = wallpaper;
        this.iconConfig = iconConfig;
        this.fontConfig = fontConfig;
        this.themeColor = themeColor;
        this.textColorStrategy = textColorStrategy;
        this.atAGlanceConfig = atAGlanceConfig;
        this.scale = scale;
    }

    /**
     * A copy of config in which the parts whose bit is clear in keepMask (bit 0 the wallpaper, bit 1
     * the icon configuration, ... bit 6 the scale) take the values given; the others are kept.
     */
    public static ThemeConfig copy(ThemeConfig config, Object wallpaper, IconConfig iconConfig, FontConfig fontConfig,
                                   ThemeColor themeColor, TextColorStrategy textColorStrategy,
                                   AtAGlanceConfig atAGlanceConfig, float scale, int keepMask) {
        return new ThemeConfig(
                (keepMask & 1) != 0 ? config.wallpaper : wallpaper,
                (keepMask & 2) != 0 ? config.iconConfig : iconConfig,
                (keepMask & 4) != 0 ? config.fontConfig : fontConfig,
                (keepMask & 8) != 0 ? config.themeColor : themeColor,
                (keepMask & 16) != 0 ? config.textColorStrategy : textColorStrategy,
                (keepMask & 32) != 0 ? config.atAGlanceConfig : atAGlanceConfig,
                (keepMask & 64) != 0 ? config.scale : scale);
    }
}
