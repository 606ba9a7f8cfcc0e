package app.core;

/** Something that refreshes on request; run and refresh are its two names (TaskDispatcher3, LauncherWorker). */
public interface Refresher extends Runnable {
    void refresh();

    @Override
    default void run() {
        refresh();
    }
}
