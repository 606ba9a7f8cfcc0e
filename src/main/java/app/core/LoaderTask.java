package app.core;

/** A load through a host's loader (LauncherWorker 11). */
public final class LoaderTask {
    public final LoaderHost host;

    public LoaderTask(LoaderHost host) {
        this.host = host;
    }
}
