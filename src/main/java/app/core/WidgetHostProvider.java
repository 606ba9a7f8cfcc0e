package app.core;

/**
 * The widget host source that the container hands to the wallpaper repository (ServiceFactory3);
 * no caller reaches a member of it.
 */
public final class WidgetHostProvider {
}
