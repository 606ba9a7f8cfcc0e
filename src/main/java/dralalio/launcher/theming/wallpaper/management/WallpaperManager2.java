package dralalio.launcher.theming.wallpaper.management;

/** The type under which the wallpaper module of the container (ValueConverter 18) registers the wallpaper repository. */
public interface WallpaperManager2 {

    /**
     * The compiled suspend call that ResumeContinuation8 re-enters (its frame carries the state); the
     * step it resumes is not shown by any file, so it ends at once, as WallpaperRepository.load does.
     */
    default Object runSuspend(Object first, Object second, app.core.ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }
}
