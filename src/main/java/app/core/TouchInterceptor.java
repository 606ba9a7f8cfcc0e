package app.core;

/**
 * Sees a click on a menu row before the row handles it; false leaves the event to the row.
 */
public interface TouchInterceptor {
    boolean onInterceptEvent(MenuItemHolder view, ClickTarget upTarget);
}
