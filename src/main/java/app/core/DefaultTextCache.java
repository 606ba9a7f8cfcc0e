/*
 * Holds a result callback through its base class and exposes a single shared Priority built with
 * 5.
 */
package app.core;

public final class DefaultTextCache extends CallbackHolder {
    public static final Priority defaultCache = new Priority(5);

    public DefaultTextCache(ResultCallback2 callback) {
        super(callback);
    }
}
