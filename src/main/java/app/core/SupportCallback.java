package app.core;

/**
 * A single-method callback: handle takes a LoadListener and returns an untyped result.
 */
public interface SupportCallback {
    public Object handle(LoadListener listener);
}
