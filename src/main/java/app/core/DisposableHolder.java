package app.core;

/** Holds the handle of something to dispose of later; null when there is none. */
public class DisposableHolder {
    public Disposable handle;
}
