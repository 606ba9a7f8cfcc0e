package app.core;

/**
 * Loads the icons of the stored shortcut items (the container hands it out). No implementation is written
 * yet, and no definition builds one.
 */
public abstract class Presenter {
    /**
     * The icon of item (a compiled suspend call: the continuation last); valid tells whether the item is
     * still valid, needsBadge whether the profile badge is drawn.
     */
    public abstract Object resolveIcon(Object item, boolean valid, boolean needsBadge, Object continuation);

    /** The store whose database keeps the shortcuts' rendered icons (IconResolveCoroutine.loadThemeIcon). */
    public abstract IconStore getIconStore();

    /** The icon pack controller (an ActionController) whose context and shape manager draw the icons. */
    public abstract Object getController();
}
