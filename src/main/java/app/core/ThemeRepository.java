package app.core;

import dralalio.launcher.theming.ColorPalette;

/**
 * The theme repository that the theme previews are built with, as the DI container builds it (ServiceFactory's
 * default definition): its dependencies, in the order the container passes them.
 */
public final class ThemeRepository {
    public final ServiceBinding binding;
    public final FontThemeConverter fontConverter;
    public final IconPackResolver iconPackResolver;
    public final EmptyPlaceholder placeholder;
    public final Marker7 marker;
    public final ColorPalette colorPalette;
    public final WallpaperSource wallpaperSource;
    public final WidgetRegistry widgetRegistry;
    public final LayoutCoordinator layoutCoordinator;

    public ThemeRepository(ServiceBinding binding, FontThemeConverter fontConverter, IconPackResolver iconPackResolver, EmptyPlaceholder placeholder, Marker7 marker, ColorPalette colorPalette, WallpaperSource wallpaperSource, WidgetRegistry widgetRegistry, LayoutCoordinator layoutCoordinator) {
        this.binding = binding;
        this.fontConverter = fontConverter;
        this.iconPackResolver = iconPackResolver;
        this.placeholder = placeholder;
        this.marker = marker;
        this.colorPalette = colorPalette;
        this.wallpaperSource = wallpaperSource;
        this.widgetRegistry = widgetRegistry;
        this.layoutCoordinator = layoutCoordinator;
    }
}
