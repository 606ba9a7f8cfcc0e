package app.core;

/**
 * Handles a click on a link or preference item: the row's preference and what the click landed on; true when
 * the click is handled. Implementations name the one method differently (onLinkClick, onLinkClicked,
 * onLinkSelected, onAction, handle, execute, onInterceptTouch, onInterceptEvent, showWallpaperFragment); each
 * default hands on to the next name in a ring, so a caller may use any of them and reaches the one name that
 * the implementer writes.
 */
public interface LinkClickListener {

    default boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
        return onLinkClicked(item, target);
    }

    default boolean onLinkClicked(MenuItemHolder item, ClickTarget target) {
        return onLinkSelected(item, target);
    }

    default boolean onLinkSelected(MenuItemHolder item, ClickTarget target) {
        return onAction(item, target);
    }

    default boolean onAction(MenuItemHolder item, ClickTarget target) {
        return handle(item, target);
    }

    default boolean handle(MenuItemHolder item, ClickTarget target) {
        return execute(item, target);
    }

    default boolean execute(MenuItemHolder item, ClickTarget target) {
        return onInterceptTouch(item, target);
    }

    default boolean onInterceptTouch(MenuItemHolder item, ClickTarget target) {
        return onInterceptEvent(item, target);
    }

    default boolean onInterceptEvent(MenuItemHolder item, ClickTarget target) {
        return showWallpaperFragment(item, target);
    }

    default boolean showWallpaperFragment(MenuItemHolder item, ClickTarget target) {
        return onLinkClick(item, target);
    }
}
