package app.core;

import android.content.Context;

/**
 * The home screen's recents controller in the DI container (ServiceFactory2 24); it is told which
 * screen is shown (DialogFlowLambda 13) and keeps it.
 */
public final class RecentsController {
    public final AccessibilityNode accessibilityNode;
    public final Context context;
    public final Object searchScreen;
    public final ThemeTarget themeTarget;
    public final Object homeWidgetController;
    public ScreenType currentScreen;

    public RecentsController(AccessibilityNode accessibilityNode, Context context, Object searchScreen, ThemeTarget themeTarget, Object homeWidgetController) {
        this.accessibilityNode = accessibilityNode;
        this.context = context;
        this.searchScreen = searchScreen;
        this.themeTarget = themeTarget;
        this.homeWidgetController = homeWidgetController;
    }

    public final void onScreenChanged(ScreenType screen) {
        this.currentScreen = screen;
    }
}
