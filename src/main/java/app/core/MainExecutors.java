package app.core;

/**
 * The app's shared main-thread executor.
 */
public final class MainExecutors {
    public static final MainThreadExecutor main = new MainThreadExecutor();

    private MainExecutors() {
    }
}
