package app.core;

/** A preview's image view, shown once its image is set (LauncherWorker 19). */
public final class PreviewHolder {
    public final Object imageView;

    public PreviewHolder(Object imageView) {
        this.imageView = imageView;
    }
}
