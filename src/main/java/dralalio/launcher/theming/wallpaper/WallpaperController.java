package dralalio.launcher.theming.wallpaper;

import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;

/** The wallpaper's controller as the container builds it (ServiceFactory3 7): it works on the wallpaper repository. */
public final class WallpaperController implements WallpaperModule {
    public final WallpaperRepository repository;

    public WallpaperController(WallpaperRepository repository) {
        this.repository = repository;
    }
}
