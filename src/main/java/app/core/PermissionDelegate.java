package app.core;

/** The permission manager as the screenshot overlay holds it (ScreenshotListener); PermissionManager is it. */
public interface PermissionDelegate {
}
