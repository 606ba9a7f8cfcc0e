package app.core;

/**
 * Loads the icons of the stored shortcut items (the container hands it out). Its implementation, and the
 * icon store and controller its Kotlin callers read, are not written yet.
 */
public abstract class Presenter {
    /**
     * The icon of item (a compiled suspend call: the continuation last); valid tells whether the item is
     * still valid, needsBadge whether the profile badge is drawn.
     */
    public abstract Object resolveIcon(Object item, boolean valid, boolean needsBadge, Object continuation);
}
