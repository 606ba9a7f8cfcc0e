package app.core;

/** Which settings screen a settings list is opened on (ListHost): currentScreen, a SettingsScreen. */
public class NavigationController {
    public Object currentScreen;

    public NavigationController(Object currentScreen) {
        this.currentScreen = currentScreen;
    }
}
