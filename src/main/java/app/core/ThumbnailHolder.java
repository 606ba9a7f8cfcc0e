package app.core;

/** A thumbnail's image view, shown once its image is set (LauncherWorker 20). */
public final class ThumbnailHolder {
    public final Object imageView;

    public ThumbnailHolder(Object imageView) {
        this.imageView = imageView;
    }
}
