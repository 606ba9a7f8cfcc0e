package app.core;

/**
 * What ThemeSuspendContinuation's frame resumes: the compiled suspend resolve call. The step it resumes
 * is not shown by any file, so it ends at once.
 */
public final class ThemeResolver {
    public Object resolve(Object key, ResolvableSource frame) {
        return Unit.INSTANCE;
    }
}
